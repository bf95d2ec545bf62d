/*
 * Sets the contact screen's presenter field from a provider: injectMembers asks the provider for a
 * presenter on each call and passes it to the static injectMPresenter, which assigns the field
 * directly, so that field must be reachable from this package.
 */
package com.dalberia.pps.ui.settings_contactus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsContactUsActivity_MembersInjector
    implements MembersInjector<SettingsContactUsActivity> {
  private final Provider<SettingsContactUsPresenter> mPresenterProvider;

  public SettingsContactUsActivity_MembersInjector(
      Provider<SettingsContactUsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingsContactUsActivity> create(
      Provider<SettingsContactUsPresenter> mPresenterProvider) {
    return new SettingsContactUsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingsContactUsActivity instance) {
    // A fresh get() is made on each injection, so whether activities share a presenter is decided
    // by the provider's binding.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      SettingsContactUsActivity instance,
      SettingsContactUsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
