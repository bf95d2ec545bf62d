/*
 * Fills MainDashActivity's mainDashPresenter field. injectMembers asks the held provider for a
 * presenter and hands it to the static injectMainDashPresenter, which writes the field directly.
 * The activity must be injected before it reads its presenter.
 */
package com.dalberia.pps.ui.maindash;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainDashActivity_MembersInjector implements MembersInjector<MainDashActivity> {
  private final Provider<MainDashPresenter> mainDashPresenterProvider;

  public MainDashActivity_MembersInjector(
      Provider<MainDashPresenter> mainDashPresenterProvider) {
    this.mainDashPresenterProvider = mainDashPresenterProvider;
  }

  public static MembersInjector<MainDashActivity> create(
      Provider<MainDashPresenter> mainDashPresenterProvider) {
    return new MainDashActivity_MembersInjector(mainDashPresenterProvider);
  }

  @Override
  public void injectMembers(MainDashActivity instance) {
    injectMainDashPresenter(instance, mainDashPresenterProvider.get());
  }

  public static void injectMainDashPresenter(MainDashActivity instance,
      MainDashPresenter mainDashPresenter) {
    // A direct field write, so the field cannot be private and must be reachable from this
    // package.
    instance.mainDashPresenter = mainDashPresenter;
  }
}
