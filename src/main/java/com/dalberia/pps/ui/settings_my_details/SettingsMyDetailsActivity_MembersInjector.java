/*
 * Places a SettingsMyDetailsPresenter into the activity's mPresenter field. injectMembers asks the
 * held provider for a presenter on each call and hands it to the static injectMPresenter, which
 * assigns the field directly, so that field must stay visible within this package.
 */
package com.dalberia.pps.ui.settings_my_details;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsMyDetailsActivity_MembersInjector
    implements MembersInjector<SettingsMyDetailsActivity> {
  private final Provider<SettingsMyDetailsPresenter> mPresenterProvider;

  public SettingsMyDetailsActivity_MembersInjector(
      Provider<SettingsMyDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingsMyDetailsActivity> create(
      Provider<SettingsMyDetailsPresenter> mPresenterProvider) {
    return new SettingsMyDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingsMyDetailsActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      SettingsMyDetailsActivity instance, SettingsMyDetailsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
