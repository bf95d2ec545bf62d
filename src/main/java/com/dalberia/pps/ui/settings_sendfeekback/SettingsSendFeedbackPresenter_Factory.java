/*
 * Supplies SettingsSendFeedbackPresenter objects from a DataManager provider and a Context
 * provider. create stores the providers without reading them. get() reads one value from each
 * provider at call time and hands both to newInstance, which invokes the constructor. Every get()
 * makes a new presenter, so reuse across calls depends on scoping handled elsewhere.
 */
package com.dalberia.pps.ui.settings_sendfeekback;

import android.content.Context;

import com.dalberia.pps.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsSendFeedbackPresenter_Factory implements Factory<SettingsSendFeedbackPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Context> contextProvider;

  public SettingsSendFeedbackPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<Context> contextProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsSendFeedbackPresenter get() {
    return newInstance(dataManagerProvider.get(), contextProvider.get());
  }

  public static SettingsSendFeedbackPresenter_Factory create(
      Provider<DataManager> dataManagerProvider, Provider<Context> contextProvider) {
    return new SettingsSendFeedbackPresenter_Factory(dataManagerProvider, contextProvider);
  }

  public static SettingsSendFeedbackPresenter newInstance(DataManager dataManager, Context context) {
    return new SettingsSendFeedbackPresenter(dataManager, context);
  }
}
