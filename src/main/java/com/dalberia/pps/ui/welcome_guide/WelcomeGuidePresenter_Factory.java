/*
 * Supplies WelcomeGuidePresenter instances for injection. The constructor and create only store
 * the two providers. Each get call then takes a DataManager and a Context from them and passes
 * both to newInstance, which calls the presenter's constructor. Nothing is resolved until get
 * runs, and each call builds a new presenter.
 */
package com.dalberia.pps.ui.welcome_guide;

import android.content.Context;

import com.dalberia.pps.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomeGuidePresenter_Factory implements Factory<WelcomeGuidePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Context> contextProvider;

  public WelcomeGuidePresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<Context> contextProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public WelcomeGuidePresenter get() {
    // The providers are read in constructor-parameter order, dataManager and then context, to
    // match the presenter's signature.
    return newInstance(dataManagerProvider.get(), contextProvider.get());
  }

  public static WelcomeGuidePresenter_Factory create(
      Provider<DataManager> dataManagerProvider, Provider<Context> contextProvider) {
    return new WelcomeGuidePresenter_Factory(dataManagerProvider, contextProvider);
  }

  /** Proxies {@link WelcomeGuidePresenter#WelcomeGuidePresenter(DataManager, Context)}. */
  public static WelcomeGuidePresenter newInstance(
      DataManager dataManager, Context context) {
    return new WelcomeGuidePresenter(dataManager, context);
  }
}
