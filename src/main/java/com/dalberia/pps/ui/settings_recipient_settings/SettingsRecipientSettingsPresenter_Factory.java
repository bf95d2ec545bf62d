/*
 * Creates presenters on demand: get pulls a DataManager from its provider and passes it to the
 * static newInstance, which calls the injected constructor. create wraps a provider in a new
 * factory. Each get call builds a new presenter, and any reuse is left to the component's scoping.
 */
package com.dalberia.pps.ui.settings_recipient_settings;

import com.dalberia.pps.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsRecipientSettingsPresenter_Factory implements Factory<SettingsRecipientSettingsPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public SettingsRecipientSettingsPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SettingsRecipientSettingsPresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  public static SettingsRecipientSettingsPresenter_Factory create(
      Provider<DataManager> dataManagerProvider) {
    return new SettingsRecipientSettingsPresenter_Factory(dataManagerProvider);
  }

  public static SettingsRecipientSettingsPresenter newInstance(DataManager dataManager) {
    return new SettingsRecipientSettingsPresenter(dataManager);
  }
}
