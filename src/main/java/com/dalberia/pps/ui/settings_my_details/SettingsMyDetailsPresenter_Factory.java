/*
 * Builds SettingsMyDetailsPresenter objects for Dagger. Each get() takes a DataManager from the
 * held provider and passes it to newInstance, so every call constructs a new presenter; create
 * only wraps the provider and resolves nothing until get() runs.
 */
package com.dalberia.pps.ui.settings_my_details;

import com.dalberia.pps.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsMyDetailsPresenter_Factory implements Factory<SettingsMyDetailsPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public SettingsMyDetailsPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SettingsMyDetailsPresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  public static SettingsMyDetailsPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new SettingsMyDetailsPresenter_Factory(dataManagerProvider);
  }

  public static SettingsMyDetailsPresenter newInstance(DataManager dataManager) {
    return new SettingsMyDetailsPresenter(dataManager);
  }
}
