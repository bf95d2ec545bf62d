/*
 * Builds SettingsRecipientVoicemailGreetingPresenter objects from three providers: a DataManager,
 * a Context and the PPSApplication. create only stores the providers and reads none of them. Each
 * get() call pulls one value from every provider at that moment and passes them to newInstance,
 * which calls the presenter's constructor directly. Every get() therefore makes a new presenter,
 * so any sharing of one instance has to come from scoping applied outside this class.
 */
package com.dalberia.pps.ui.settings_recipient_voicemail_greeting;

import android.content.Context;

import com.dalberia.pps.PPSApplication;
import com.dalberia.pps.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsRecipientVoicemailGreetingPresenter_Factory implements Factory<SettingsRecipientVoicemailGreetingPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PPSApplication> ppsApplicationProvider;

  public SettingsRecipientVoicemailGreetingPresenter_Factory(
      Provider<DataManager> dataManagerProvider, Provider<Context> contextProvider,
      Provider<PPSApplication> ppsApplicationProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.contextProvider = contextProvider;
    this.ppsApplicationProvider = ppsApplicationProvider;
  }

  @Override
  public SettingsRecipientVoicemailGreetingPresenter get() {
    // The argument order matches the presenter constructor: data manager, then context, then
    // application. Any failure inside a provider shows up here, not when create is called.
    return newInstance(dataManagerProvider.get(), contextProvider.get(), ppsApplicationProvider.get());
  }

  public static SettingsRecipientVoicemailGreetingPresenter_Factory create(
      Provider<DataManager> dataManagerProvider, Provider<Context> contextProvider,
      Provider<PPSApplication> ppsApplicationProvider) {
    return new SettingsRecipientVoicemailGreetingPresenter_Factory(dataManagerProvider, contextProvider, ppsApplicationProvider);
  }

  public static SettingsRecipientVoicemailGreetingPresenter newInstance(DataManager dataManager,
      Context context, PPSApplication ppsApplication) {
    return new SettingsRecipientVoicemailGreetingPresenter(dataManager, context, ppsApplication);
  }
}
