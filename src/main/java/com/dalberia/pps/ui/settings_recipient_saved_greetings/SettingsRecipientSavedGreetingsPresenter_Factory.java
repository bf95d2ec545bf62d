/*
 * Builds the greetings presenter for the dependency injector from three providers. create only
 * stores the providers, and no presenter exists until get() runs. Each get() takes one value from
 * every provider and passes them to newInstance, which calls the constructor with the DataManager,
 * Context and PPSApplication in that order.
 */
package com.dalberia.pps.ui.settings_recipient_saved_greetings;

import android.content.Context;

import com.dalberia.pps.PPSApplication;
import com.dalberia.pps.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsRecipientSavedGreetingsPresenter_Factory
    implements Factory<SettingsRecipientSavedGreetingsPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PPSApplication> ppsApplicationProvider;

  public SettingsRecipientSavedGreetingsPresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<Context> contextProvider,
      Provider<PPSApplication> ppsApplicationProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.contextProvider = contextProvider;
    this.ppsApplicationProvider = ppsApplicationProvider;
  }

  @Override
  public SettingsRecipientSavedGreetingsPresenter get() {
    // Each call builds a new presenter; any reuse of one instance has to come from the scope
    // around this factory.
    return newInstance(
        dataManagerProvider.get(), contextProvider.get(), ppsApplicationProvider.get());
  }

  public static SettingsRecipientSavedGreetingsPresenter_Factory create(
      Provider<DataManager> dataManagerProvider,
      Provider<Context> contextProvider,
      Provider<PPSApplication> ppsApplicationProvider) {
    return new SettingsRecipientSavedGreetingsPresenter_Factory(
        dataManagerProvider, contextProvider, ppsApplicationProvider);
  }

  /**
   * This bypasses the providers, so callers that already hold the three dependencies can build a
   * presenter directly.
   */
  public static SettingsRecipientSavedGreetingsPresenter newInstance(
      DataManager dataManager,
      Context context,
      PPSApplication ppsApplication) {
    return new SettingsRecipientSavedGreetingsPresenter(dataManager, context, ppsApplication);
  }
}
