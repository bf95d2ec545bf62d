/*
 * Places a SettingsMobileNumberPresenter into the activity's mPresenter field. injectMembers asks
 * the held provider for a presenter on each call and passes it to the static injectMPresenter,
 * which writes the field directly, so that field must stay visible to this package.
 */
package com.dalberia.pps.ui.settings_mobile_number;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsMobileNumberActivity_MembersInjector
    implements MembersInjector<SettingsMobileNumberActivity> {
  private final Provider<SettingsMobileNumberPresenter> mPresenterProvider;

  public SettingsMobileNumberActivity_MembersInjector(
      Provider<SettingsMobileNumberPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingsMobileNumberActivity> create(
      Provider<SettingsMobileNumberPresenter> mPresenterProvider) {
    return new SettingsMobileNumberActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingsMobileNumberActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      SettingsMobileNumberActivity instance, SettingsMobileNumberPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
