/*
 * Dagger factory that builds a SettingsBlockedCallersPresenter from three providers. get() asks
 * each provider for a value on every call and passes them to newInstance, so each call constructs
 * a new presenter. The static create and newInstance let generated component code build the
 * factory or the presenter without an instance.
 */
package com.dalberia.pps.ui.settings_blockedcallers;

import android.content.Context;

import com.dalberia.pps.PPSApplication;
import com.dalberia.pps.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsBlockedCallersPresenter_Factory
    implements Factory<SettingsBlockedCallersPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PPSApplication> ppsApplicationProvider;

  public SettingsBlockedCallersPresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<Context> contextProvider,
      Provider<PPSApplication> ppsApplicationProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.contextProvider = contextProvider;
    this.ppsApplicationProvider = ppsApplicationProvider;
  }

  @Override
  public SettingsBlockedCallersPresenter get() {
    // Providers are read in constructor parameter order: data manager, context, application.
    return newInstance(dataManagerProvider.get(), contextProvider.get(), ppsApplicationProvider.get());
  }

  public static SettingsBlockedCallersPresenter_Factory create(
      Provider<DataManager> dataManagerProvider,
      Provider<Context> contextProvider,
      Provider<PPSApplication> ppsApplicationProvider) {
    return new SettingsBlockedCallersPresenter_Factory(dataManagerProvider, contextProvider, ppsApplicationProvider);
  }

  public static SettingsBlockedCallersPresenter newInstance(DataManager dataManager, Context context, PPSApplication ppsApplication) {
    return new SettingsBlockedCallersPresenter(dataManager, context, ppsApplication);
  }
}
