/*
 * Builds a presenter by taking one data manager, context and application from their providers on
 * each get call and passing them to the constructor. create wraps the three providers in a new
 * factory, and newInstance builds straight from values already in hand.
 */
package com.dalberia.pps.ui.settings_myprofile_email;

import android.content.Context;

import com.dalberia.pps.PPSApplication;
import com.dalberia.pps.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsMyProfileEmailPresenter_Factory implements Factory<SettingsMyProfileEmailPresenter> {
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<Context> contextProvider;
  private final Provider<PPSApplication> ppsApplicationProvider;

  public SettingsMyProfileEmailPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<Context> contextProvider, Provider<PPSApplication> ppsApplicationProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.contextProvider = contextProvider;
    this.ppsApplicationProvider = ppsApplicationProvider;
  }

  @Override
  public SettingsMyProfileEmailPresenter get() {
    // Each get call builds a new presenter, and this class keeps no instance between calls.
    return newInstance(dataManagerProvider.get(), contextProvider.get(), ppsApplicationProvider.get());
  }

  public static SettingsMyProfileEmailPresenter_Factory create(Provider<DataManager> dataManagerProvider,
      Provider<Context> contextProvider, Provider<PPSApplication> ppsApplicationProvider) {
    return new SettingsMyProfileEmailPresenter_Factory(dataManagerProvider, contextProvider, ppsApplicationProvider);
  }

  public static SettingsMyProfileEmailPresenter newInstance(DataManager dataManager,
      Context context, PPSApplication ppsApplication) {
    // The arguments go in the constructor's order: data manager, context, then application.
    return new SettingsMyProfileEmailPresenter(dataManager, context, ppsApplication);
  }
}
