/*
 * Fills the activity's presenter field from a provider, and injectMembers asks the provider for a
 * presenter each time it is called.
 */
package com.dalberia.pps.ui.settings_myprofile_email;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsMyProfileEmailActivity_MembersInjector implements
    MembersInjector<SettingsMyProfileEmailActivity> {
  private final Provider<SettingsMyProfileEmailPresenter> mPresenterProvider;

  public SettingsMyProfileEmailActivity_MembersInjector(
      Provider<SettingsMyProfileEmailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingsMyProfileEmailActivity> create(
      Provider<SettingsMyProfileEmailPresenter> mPresenterProvider) {
    return new SettingsMyProfileEmailActivity_MembersInjector(mPresenterProvider);
  }

  @Override public void injectMembers(SettingsMyProfileEmailActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SettingsMyProfileEmailActivity instance,
      SettingsMyProfileEmailPresenter mPresenter) {
    // Assigning the field directly works because mPresenter is package-private in this same
    // package, and making it private would break this.
    instance.mPresenter = mPresenter;
  }
}
