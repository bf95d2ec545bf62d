/*
 * Builds MessagesMessagePresenter instances for Dagger from three providers. get() reads the
 * DataManager, application Context and PPSApplication providers on each call and hands them to the
 * presenter constructor, so every get() constructs a new presenter.
 */
package com.dalberia.pps.ui.messages_message;

import android.content.Context;

import com.dalberia.pps.PPSApplication;
import com.dalberia.pps.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagesMessagePresenter_Factory implements Factory<MessagesMessagePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PPSApplication> ppsApplicationProvider;

  public MessagesMessagePresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<Context> contextProvider, Provider<PPSApplication> ppsApplicationProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.contextProvider = contextProvider;
    this.ppsApplicationProvider = ppsApplicationProvider;
  }

  @Override
  public MessagesMessagePresenter get() {
    // Provider values are fetched in constructor-argument order: data manager, context, then
    // application.
    return newInstance(
        dataManagerProvider.get(), contextProvider.get(), ppsApplicationProvider.get());
  }

  public static MessagesMessagePresenter_Factory create(Provider<DataManager> dataManagerProvider,
      Provider<Context> contextProvider, Provider<PPSApplication> ppsApplicationProvider) {
    return new MessagesMessagePresenter_Factory(dataManagerProvider, contextProvider, ppsApplicationProvider);
  }

  /**
   * Lets generated code construct the presenter from ready values without going through providers.
   */
  public static MessagesMessagePresenter newInstance(DataManager dataManager, Context context,
      PPSApplication ppsApplication) {
    return new MessagesMessagePresenter(dataManager, context, ppsApplication);
  }
}
