/*
 * Fills the activity's presenter field from a provider: injectMembers fetches one presenter on
 * each call and hands it to the static injectMPresenter, which writes the package-private
 * mPresenter field directly. That direct field access requires this class to live in the
 * activity's package.
 */
package com.dalberia.pps.ui.settings_recipient_settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsRecipientSettingsActivity_MembersInjector implements MembersInjector<SettingsRecipientSettingsActivity> {
  private final Provider<SettingsRecipientSettingsPresenter> mPresenterProvider;

  public SettingsRecipientSettingsActivity_MembersInjector(Provider<SettingsRecipientSettingsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingsRecipientSettingsActivity> create(Provider<SettingsRecipientSettingsPresenter> mPresenterProvider) {
    return new SettingsRecipientSettingsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingsRecipientSettingsActivity instance) {
    // A new get() runs for each injection; whether it returns a shared instance depends on the
    // provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SettingsRecipientSettingsActivity instance,
      SettingsRecipientSettingsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
