/*
 * Sets the activity's presenter field. injectMembers asks the provider for a presenter on each
 * call and passes it to injectMPresenter. injectMPresenter assigns the field directly, so that
 * field cannot be private. create only wraps a provider in a new injector.
 */
package com.dalberia.pps.ui.settings_appsettings_set_outbound_number;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsAppSettingsSetOutBoundNumberActivity_MembersInjector implements MembersInjector<SettingsAppSettingsSetOutBoundNumberActivity> {
  private final Provider<SettingsAppSettingsSetOutboundNumberPresenter> mPresenterProvider;

  public SettingsAppSettingsSetOutBoundNumberActivity_MembersInjector(Provider<SettingsAppSettingsSetOutboundNumberPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingsAppSettingsSetOutBoundNumberActivity> create(Provider<SettingsAppSettingsSetOutboundNumberPresenter> mPresenterProvider) {
    return new SettingsAppSettingsSetOutBoundNumberActivity_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(SettingsAppSettingsSetOutBoundNumberActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SettingsAppSettingsSetOutBoundNumberActivity instance,
      SettingsAppSettingsSetOutboundNumberPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
