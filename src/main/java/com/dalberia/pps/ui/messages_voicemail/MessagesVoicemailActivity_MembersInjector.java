/*
 * Supplies MessagesVoicemailActivity's presenter: injectMembers takes a presenter from the
 * provider on each call and stores it in the activity's mPresenter field.
 */
package com.dalberia.pps.ui.messages_voicemail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagesVoicemailActivity_MembersInjector implements MembersInjector<MessagesVoicemailActivity> {
  private final Provider<MessagesVoicemailPresenter> mPresenterProvider;

  public MessagesVoicemailActivity_MembersInjector(
      Provider<MessagesVoicemailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessagesVoicemailActivity> create(
      Provider<MessagesVoicemailPresenter> mPresenterProvider) {
    return new MessagesVoicemailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessagesVoicemailActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Lets a caller that already holds a presenter assign it without going through a provider.
   */
  public static void injectMPresenter(MessagesVoicemailActivity instance,
      MessagesVoicemailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
