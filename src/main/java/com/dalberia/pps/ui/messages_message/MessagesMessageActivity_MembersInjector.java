/*
 * Sets the presenter on MessagesMessageActivity: the injector keeps a Provider, and each
 * injectMembers call takes one presenter from it and writes it into the activity's package-private
 * mPresenter field through injectMPresenter. create is a static factory equal to calling the
 * constructor.
 */
package com.dalberia.pps.ui.messages_message;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagesMessageActivity_MembersInjector implements MembersInjector<MessagesMessageActivity> {
  private final Provider<MessagesMessagePresenter> mPresenterProvider;

  public MessagesMessageActivity_MembersInjector(
      Provider<MessagesMessagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessagesMessageActivity> create(
      Provider<MessagesMessagePresenter> mPresenterProvider) {
    return new MessagesMessageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessagesMessageActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MessagesMessageActivity instance,
      MessagesMessagePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
