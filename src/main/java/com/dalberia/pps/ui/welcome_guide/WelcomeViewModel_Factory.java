package com.dalberia.pps.ui.welcome_guide;

import android.app.Activity;

import com.dalberia.pps.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies WelcomeViewModel instances for injection. The stored DataManager and Activity providers
 * are read on every get call, and the values go to newInstance, which calls the view model's
 * constructor. Because that constructor starts a network request, each get call starts one too.
 */
public final class WelcomeViewModel_Factory implements Factory<WelcomeViewModel> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Activity> activityProvider;

  public WelcomeViewModel_Factory(Provider<DataManager> dataManagerProvider,
      Provider<Activity> activityProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public WelcomeViewModel get() {
    // The Activity comes from the provider, so the view model finishes whichever activity this
    // component supplies.
    return newInstance(dataManagerProvider.get(), activityProvider.get());
  }

  public static WelcomeViewModel_Factory create(
      Provider<DataManager> dataManagerProvider, Provider<Activity> activityProvider) {
    return new WelcomeViewModel_Factory(dataManagerProvider, activityProvider);
  }

  /** Proxies {@link WelcomeViewModel#WelcomeViewModel(DataManager, Activity)}. */
  public static WelcomeViewModel newInstance(DataManager dataManager, Activity activity) {
    return new WelcomeViewModel(dataManager, activity);
  }
}
