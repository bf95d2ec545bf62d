/*
 * Fills the splash activity's presenter field: injectMembers asks the provider for a presenter on
 * each call and passes it to the static injectSplashPresenter, which assigns the field directly.
 */
package com.dalberia.pps.ui.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashPresenter> splashPresenterProvider;

  public SplashActivity_MembersInjector(Provider<SplashPresenter> splashPresenterProvider) {
    this.splashPresenterProvider = splashPresenterProvider;
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectSplashPresenter(instance, splashPresenterProvider.get());
  }

  public static MembersInjector<SplashActivity> create(Provider<SplashPresenter> splashPresenterProvider) {
    return new SplashActivity_MembersInjector(splashPresenterProvider);
  }

  /**
   * No null check is made, so a null presenter is stored as given.
   */
  public static void injectSplashPresenter(SplashActivity instance, SplashPresenter splashPresenter) {
    instance.splashPresenter = splashPresenter;
  }
}
