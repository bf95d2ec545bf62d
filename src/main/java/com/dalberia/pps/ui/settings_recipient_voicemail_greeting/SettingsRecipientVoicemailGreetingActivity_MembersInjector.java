/*
 * Puts the presenter into the activity. The constructor keeps a Provider, and each injectMembers
 * call asks that provider for a presenter and writes it directly into the activity's
 * package-visible mPresenter field through injectMPresenter.
 */
package com.dalberia.pps.ui.settings_recipient_voicemail_greeting;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsRecipientVoicemailGreetingActivity_MembersInjector implements MembersInjector<SettingsRecipientVoicemailGreetingActivity> {
  private final Provider<SettingsRecipientVoicemailGreetingPresenter> mPresenterProvider;

  public SettingsRecipientVoicemailGreetingActivity_MembersInjector(Provider<SettingsRecipientVoicemailGreetingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingsRecipientVoicemailGreetingActivity> create(Provider<SettingsRecipientVoicemailGreetingPresenter> mPresenterProvider) {
    return new SettingsRecipientVoicemailGreetingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingsRecipientVoicemailGreetingActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * The field is written directly, which is why mPresenter in the activity cannot be private.
   */
  public static void injectMPresenter(
      SettingsRecipientVoicemailGreetingActivity instance,
      SettingsRecipientVoicemailGreetingPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
