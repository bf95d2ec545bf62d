/*
 * Builds MessagesVoicemailPresenter objects for Dagger injection by taking a DataManager, a
 * Context and a PPSApplication from the three providers and passing them to the presenter's
 * constructor. create wraps providers in a factory, while newInstance builds a presenter straight
 * from values already in hand.
 */
package com.dalberia.pps.ui.messages_voicemail;

import android.content.Context;

import com.dalberia.pps.PPSApplication;
import com.dalberia.pps.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagesVoicemailPresenter_Factory implements Factory<MessagesVoicemailPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PPSApplication> ppsApplicationProvider;

  public MessagesVoicemailPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<Context> contextProvider, Provider<PPSApplication> ppsApplicationProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.contextProvider = contextProvider;
    this.ppsApplicationProvider = ppsApplicationProvider;
  }

  @Override
  public MessagesVoicemailPresenter get() {
    // All three providers are queried on each call, and newInstance always constructs a fresh
    // presenter, so separate get calls never share an instance here.
    return newInstance(dataManagerProvider.get(), contextProvider.get(), ppsApplicationProvider.get());
  }

  public static MessagesVoicemailPresenter_Factory create(
      Provider<DataManager> dataManagerProvider, Provider<Context> contextProvider,
      Provider<PPSApplication> ppsApplicationProvider) {
    return new MessagesVoicemailPresenter_Factory(dataManagerProvider, contextProvider, ppsApplicationProvider);
  }

  public static MessagesVoicemailPresenter newInstance(DataManager dataManager, Context context,
      PPSApplication ppsApplication) {
    return new MessagesVoicemailPresenter(dataManager, context, ppsApplication);
  }
}
