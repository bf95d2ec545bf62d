/*
 * Supplies SettingsVIPsPresenter instances for dependency injection. get pulls a data manager, the
 * application context and the application from their providers and passes them to the constructor
 * in that order, so every call builds a new presenter. create wraps three providers in a factory,
 * and newInstance builds a presenter directly from values already in hand.
 */
package com.dalberia.pps.ui.settings_vips;

import android.content.Context;

import com.dalberia.pps.PPSApplication;
import com.dalberia.pps.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsVIPsPresenter_Factory implements Factory<SettingsVIPsPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PPSApplication> ppsApplicationProvider;

  public SettingsVIPsPresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<Context> contextProvider,
      Provider<PPSApplication> ppsApplicationProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.contextProvider = contextProvider;
    this.ppsApplicationProvider = ppsApplicationProvider;
  }

  @Override
  public SettingsVIPsPresenter get() {
    // The providers are read on every call and nothing is cached here.
    return newInstance(
        dataManagerProvider.get(), contextProvider.get(), ppsApplicationProvider.get());
  }

  public static SettingsVIPsPresenter_Factory create(
      Provider<DataManager> dataManagerProvider,
      Provider<Context> contextProvider,
      Provider<PPSApplication> ppsApplicationProvider) {
    return new SettingsVIPsPresenter_Factory(
        dataManagerProvider, contextProvider, ppsApplicationProvider);
  }

  public static SettingsVIPsPresenter newInstance(
      DataManager dataManager, Context context, PPSApplication ppsApplication) {
    return new SettingsVIPsPresenter(dataManager, context, ppsApplication);
  }
}
