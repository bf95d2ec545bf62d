/*
 * Sets the activity's presenter field from a Provider. injectMembers takes one instance from the
 * provider on each call and passes it to injectMPresenter, which writes the package-private
 * mPresenter field directly, so that field cannot be private. create is a factory around the same
 * constructor.
 */
package com.dalberia.pps.ui.settings_vips_add_edit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsVIPSAddEditActivity_MembersInjector implements MembersInjector<SettingsVIPSAddEditActivity> {
  private final Provider<SettingsVIPsAddEditPresenter> mPresenterProvider;

  public SettingsVIPSAddEditActivity_MembersInjector(
      Provider<SettingsVIPsAddEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingsVIPSAddEditActivity> create(
      Provider<SettingsVIPsAddEditPresenter> mPresenterProvider) {
    return new SettingsVIPSAddEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingsVIPSAddEditActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SettingsVIPSAddEditActivity instance,
      SettingsVIPsAddEditPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
