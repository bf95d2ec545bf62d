/*
 * Dagger factory that builds the presenter from three providers, reading each provider on every
 * get call and constructing a new presenter each time.
 */
package com.dalberia.pps.ui.settings_voicemail_bussiness_greeting;

import android.content.Context;

import com.dalberia.pps.PPSApplication;
import com.dalberia.pps.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsBusinessVoicemailGreetingPresenter_Factory implements Factory<SettingsBusinessVoicemailGreetingPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PPSApplication> ppsApplicationProvider;

  public SettingsBusinessVoicemailGreetingPresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<Context> contextProvider,
      Provider<PPSApplication> ppsApplicationProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.contextProvider = contextProvider;
    this.ppsApplicationProvider = ppsApplicationProvider;
  }

  /**
   * Each call returns a new instance; no caching happens in this factory.
   */
  @Override
  public SettingsBusinessVoicemailGreetingPresenter get() {
    return newInstance(dataManagerProvider.get(), contextProvider.get(), ppsApplicationProvider.get());
  }

  /**
   * Static entry point that wraps the given providers in a new factory.
   */
  public static SettingsBusinessVoicemailGreetingPresenter_Factory create(
      Provider<DataManager> dataManagerProvider,
      Provider<Context> contextProvider,
      Provider<PPSApplication> ppsApplicationProvider) {
    return new SettingsBusinessVoicemailGreetingPresenter_Factory(dataManagerProvider, contextProvider, ppsApplicationProvider);
  }

  /**
   * Lets generated code construct the presenter directly from already resolved dependencies,
   * without a factory instance.
   */
  public static SettingsBusinessVoicemailGreetingPresenter newInstance(DataManager dataManager, Context context, PPSApplication ppsApplication) {
    return new SettingsBusinessVoicemailGreetingPresenter(dataManager, context, ppsApplication);
  }
}
