/*
 * Builds CallDetailPresenter instances for Dagger from three providers: the data manager, a
 * Context and the PPSApplication. create wraps the providers in a factory, get pulls the current
 * values, and newInstance calls the constructor directly.
 */
package com.dalberia.pps.ui.call_detail;

import android.content.Context;

import com.dalberia.pps.PPSApplication;
import com.dalberia.pps.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallDetailPresenter_Factory implements Factory<CallDetailPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PPSApplication> ppsApplicationProvider;

  public CallDetailPresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<Context> contextProvider,
      Provider<PPSApplication> ppsApplicationProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.contextProvider = contextProvider;
    this.ppsApplicationProvider = ppsApplicationProvider;
  }

  /**
   * Each call asks all three providers for a value and returns a new presenter, and nothing is
   * cached here, so any reuse is decided by the providers.
   */
  @Override
  public CallDetailPresenter get() {
    return newInstance(
        dataManagerProvider.get(), contextProvider.get(), ppsApplicationProvider.get());
  }

  /**
   * Only stores the providers, and no provider is queried until get runs.
   */
  public static CallDetailPresenter_Factory create(
      Provider<DataManager> dataManagerProvider,
      Provider<Context> contextProvider,
      Provider<PPSApplication> ppsApplicationProvider) {
    return new CallDetailPresenter_Factory(
        dataManagerProvider, contextProvider, ppsApplicationProvider);
  }

  /**
   * Static entry point that builds the presenter from ready values without going through any
   * provider.
   */
  public static CallDetailPresenter newInstance(
      DataManager dataManager, Context context, PPSApplication ppsApplication) {
    return new CallDetailPresenter(dataManager, context, ppsApplication);
  }
}
