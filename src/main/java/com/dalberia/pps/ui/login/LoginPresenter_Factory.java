/*
 * Builds LoginPresenter objects for Dagger. The factory holds three providers from construction.
 * Each get() call asks them for a DataManager, a Context and a PPSApplication and passes them, in
 * that order, to the presenter constructor through newInstance.
 */
package com.dalberia.pps.ui.login;

import android.content.Context;

import com.dalberia.pps.PPSApplication;
import com.dalberia.pps.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PPSApplication> ppsApplicationProvider;

  public LoginPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<Context> contextProvider, Provider<PPSApplication> ppsApplicationProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.contextProvider = contextProvider;
    this.ppsApplicationProvider = ppsApplicationProvider;
  }

  @Override
  public LoginPresenter get() {
    // Providers are asked at call time, not when the factory is built, so each presenter receives
    // whatever the providers return at that moment, whether shared or new.
    return newInstance(dataManagerProvider.get(), contextProvider.get(), ppsApplicationProvider.get());
  }

  public static LoginPresenter_Factory create(Provider<DataManager> dataManagerProvider,
      Provider<Context> contextProvider, Provider<PPSApplication> ppsApplicationProvider) {
    return new LoginPresenter_Factory(dataManagerProvider, contextProvider, ppsApplicationProvider);
  }

  /**
   * Lets callers build a presenter from dependencies they already hold, without a factory
   * instance.
   */
  public static LoginPresenter newInstance(DataManager dataManager, Context context,
      PPSApplication ppsApplication) {
    return new LoginPresenter(dataManager, context, ppsApplication);
  }
}
