/*
 * Fills the activity's mPresenter field with an instance taken from a Provider. injectMembers asks
 * the provider for a presenter on each call and hands it to injectMPresenter, which writes the
 * package-private field directly. Injection must run before onCreate uses the presenter.
 */
package com.dalberia.pps.ui.settings_recipient_saved_greetings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsRecipientSavedGreetingsActivity_MembersInjector implements MembersInjector<SettingsRecipientSavedGreetingsActivity> {
  private final Provider<SettingsRecipientSavedGreetingsPresenter> mPresenterProvider;

  public SettingsRecipientSavedGreetingsActivity_MembersInjector(
      Provider<SettingsRecipientSavedGreetingsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingsRecipientSavedGreetingsActivity> create(
      Provider<SettingsRecipientSavedGreetingsPresenter> mPresenterProvider) {
    return new SettingsRecipientSavedGreetingsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingsRecipientSavedGreetingsActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so it can be called without an injector instance.
   */
  public static void injectMPresenter(SettingsRecipientSavedGreetingsActivity instance,
      SettingsRecipientSavedGreetingsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
