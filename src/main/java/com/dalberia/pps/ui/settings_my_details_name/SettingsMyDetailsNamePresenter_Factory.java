/*
 * Supplies SettingsMyDetailsNamePresenter objects through Dagger's Factory interface. Each get()
 * takes a DataManager, a Context and a PPSApplication from the three held providers and builds a
 * new presenter through newInstance. create only wraps the providers, so nothing is resolved until
 * get() runs. newInstance can also be called directly with dependencies that are already resolved.
 */
package com.dalberia.pps.ui.settings_my_details_name;

import android.content.Context;

import com.dalberia.pps.PPSApplication;
import com.dalberia.pps.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsMyDetailsNamePresenter_Factory implements Factory<SettingsMyDetailsNamePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PPSApplication> ppsApplicationProvider;

  public SettingsMyDetailsNamePresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<Context> contextProvider, Provider<PPSApplication> ppsApplicationProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.contextProvider = contextProvider;
    this.ppsApplicationProvider = ppsApplicationProvider;
  }

  @Override
  public SettingsMyDetailsNamePresenter get() {
    // Arguments follow the constructor's order: data manager, context, application.
    return newInstance(dataManagerProvider.get(), contextProvider.get(), ppsApplicationProvider.get());
  }

  public static SettingsMyDetailsNamePresenter_Factory create(
      Provider<DataManager> dataManagerProvider, Provider<Context> contextProvider,
      Provider<PPSApplication> ppsApplicationProvider) {
    return new SettingsMyDetailsNamePresenter_Factory(dataManagerProvider, contextProvider, ppsApplicationProvider);
  }

  public static SettingsMyDetailsNamePresenter newInstance(DataManager dataManager,
      Context context, PPSApplication ppsApplication) {
    return new SettingsMyDetailsNamePresenter(dataManager, context, ppsApplication);
  }
}
