/*
 * Dagger member injector that fills the activity's mPresenter field from a provider, taking a
 * fresh provider value on each injectMembers call.
 */
package com.dalberia.pps.ui.settings_blockedcallers_add_edit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsBlockedCallersAddEditActivity_MembersInjector
    implements MembersInjector<SettingsBlockedCallersAddEditActivity> {
  private final Provider<SettingsBlockedCallersAddEditPresenter> mPresenterProvider;

  public SettingsBlockedCallersAddEditActivity_MembersInjector(
      Provider<SettingsBlockedCallersAddEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingsBlockedCallersAddEditActivity> create(
      Provider<SettingsBlockedCallersAddEditPresenter> mPresenterProvider) {
    return new SettingsBlockedCallersAddEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingsBlockedCallersAddEditActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      SettingsBlockedCallersAddEditActivity instance,
      SettingsBlockedCallersAddEditPresenter mPresenter) {
    // Assigns the field directly, which requires mPresenter to be non-private, as it is in the
    // activity.
    instance.mPresenter = mPresenter;
  }
}
