/*
 * Dagger members injector that sets the activity's presenter field. injectMembers asks the
 * provider for an instance on each call, so whether screens share a presenter depends on the
 * provider's scope. The field is written directly, so it must not be private.
 */
package com.dalberia.pps.ui.settings_blockedcallers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsBlockedCallersActivity_MembersInjector implements MembersInjector<SettingsBlockedCallersActivity> {
  private final Provider<SettingsBlockedCallersPresenter> mPresenterProvider;

  public SettingsBlockedCallersActivity_MembersInjector(
      Provider<SettingsBlockedCallersPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingsBlockedCallersActivity> create(
      Provider<SettingsBlockedCallersPresenter> mPresenterProvider) {
    return new SettingsBlockedCallersActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingsBlockedCallersActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static form that sets the field from an instance the caller already holds, without going
   * through the provider.
   */
  public static void injectMPresenter(SettingsBlockedCallersActivity instance,
      SettingsBlockedCallersPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
