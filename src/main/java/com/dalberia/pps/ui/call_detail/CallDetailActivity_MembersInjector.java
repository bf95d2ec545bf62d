/*
 * Dagger MembersInjector for CallDetailActivity: injectMembers takes a presenter from the Provider
 * on each call and assigns it to the activity's package-private mPresenter field.
 */
package com.dalberia.pps.ui.call_detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CallDetailActivity_MembersInjector implements MembersInjector<CallDetailActivity> {
  private final Provider<CallDetailPresenter> mPresenterProvider;

  public CallDetailActivity_MembersInjector(Provider<CallDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CallDetailActivity> create(
      Provider<CallDetailPresenter> mPresenterProvider) {
    return new CallDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CallDetailActivity instance) {
    // Calls the Provider again on every injection, so the Provider alone decides whether instances
    // are shared.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CallDetailActivity instance,
      CallDetailPresenter mPresenter) {
    // Possible only because this class is in the same package as the activity.
    instance.mPresenter = mPresenter;
  }
}
