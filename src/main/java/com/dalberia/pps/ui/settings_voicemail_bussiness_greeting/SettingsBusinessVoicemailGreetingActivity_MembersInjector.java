/*
 * Supplies the activity's presenter through Dagger's MembersInjector contract. create wraps a
 * Provider, and injectMembers takes one presenter from it per call and writes it into the
 * activity's package-visible mPresenter field.
 */
package com.dalberia.pps.ui.settings_voicemail_bussiness_greeting;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsBusinessVoicemailGreetingActivity_MembersInjector implements MembersInjector<SettingsBusinessVoicemailGreetingActivity> {
  private final Provider<SettingsBusinessVoicemailGreetingPresenter> mPresenterProvider;

  public SettingsBusinessVoicemailGreetingActivity_MembersInjector(
      Provider<SettingsBusinessVoicemailGreetingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingsBusinessVoicemailGreetingActivity> create(
      Provider<SettingsBusinessVoicemailGreetingPresenter> mPresenterProvider) {
    return new SettingsBusinessVoicemailGreetingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingsBusinessVoicemailGreetingActivity instance) {
    // Calls get on each injection, so whether activities share one presenter depends on the
    // provider's scoping.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SettingsBusinessVoicemailGreetingActivity instance,
      SettingsBusinessVoicemailGreetingPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
