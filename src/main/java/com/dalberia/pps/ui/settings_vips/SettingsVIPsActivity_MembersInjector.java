/*
 * Assigns the presenter field of SettingsVIPsActivity. injectMembers takes one presenter from the
 * provider on each call and stores it through injectMPresenter, which can also be called with a
 * presenter that already exists. The direct field write works because mPresenter is
 * package-private and this class is in the same package.
 */
package com.dalberia.pps.ui.settings_vips;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsVIPsActivity_MembersInjector implements MembersInjector<SettingsVIPsActivity> {
  private final Provider<SettingsVIPsPresenter> mPresenterProvider;

  public SettingsVIPsActivity_MembersInjector(
      Provider<SettingsVIPsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingsVIPsActivity> create(
      Provider<SettingsVIPsPresenter> mPresenterProvider) {
    return new SettingsVIPsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingsVIPsActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SettingsVIPsActivity instance,
      SettingsVIPsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
