/*
 * Fills the activity's presenter field from a Provider. injectMembers fetches one presenter per
 * call and assigns it straight to the package-visible mPresenter field. It can do so only because
 * that field is not private. The static create and injectMPresenter let callers build an injector
 * or set the field directly without holding an instance.
 */
package com.dalberia.pps.ui.settings_myprofile_changepassword;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsMyProfileChangePasswordActivity_MembersInjector
    implements MembersInjector<SettingsMyProfileChangePasswordActivity> {
  private final Provider<SettingsMyProfileChangePasswordPresenter> mPresenterProvider;

  public SettingsMyProfileChangePasswordActivity_MembersInjector(
      Provider<SettingsMyProfileChangePasswordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingsMyProfileChangePasswordActivity> create(
      Provider<SettingsMyProfileChangePasswordPresenter> mPresenterProvider) {
    return new SettingsMyProfileChangePasswordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingsMyProfileChangePasswordActivity instance) {
    // Each call asks the provider again; whether the same presenter comes back depends on how that
    // provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SettingsMyProfileChangePasswordActivity instance,
      SettingsMyProfileChangePasswordPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
