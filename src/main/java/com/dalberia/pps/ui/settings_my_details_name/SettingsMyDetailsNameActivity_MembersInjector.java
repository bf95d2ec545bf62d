/*
 * Sets the presenter field of SettingsMyDetailsNameActivity for Dagger. injectMembers gets a
 * presenter from the provider each time it runs and passes it to injectMPresenter. That method
 * writes instance.mPresenter directly, so the field must stay non-private and keep that name.
 */
package com.dalberia.pps.ui.settings_my_details_name;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsMyDetailsNameActivity_MembersInjector implements MembersInjector<SettingsMyDetailsNameActivity> {
  private final Provider<SettingsMyDetailsNamePresenter> mPresenterProvider;

  public SettingsMyDetailsNameActivity_MembersInjector(Provider<SettingsMyDetailsNamePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingsMyDetailsNameActivity> create(Provider<SettingsMyDetailsNamePresenter> mPresenterProvider) {
    return new SettingsMyDetailsNameActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingsMyDetailsNameActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SettingsMyDetailsNameActivity instance,
      SettingsMyDetailsNamePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
