/*
 * Fills ForgotPasswordActivity's injected presenter field. injectMembers takes one presenter from
 * the provider on each call and writes it straight into the field, which therefore cannot be
 * private.
 */
package com.dalberia.pps.ui.forgot_pass;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordActivity_MembersInjector implements MembersInjector<ForgotPasswordActivity> {
  private final Provider<ForgotPasswordPresenter> forgotPasswordPresenterProvider;

  public ForgotPasswordActivity_MembersInjector(
      Provider<ForgotPasswordPresenter> forgotPasswordPresenterProvider) {
    this.forgotPasswordPresenterProvider = forgotPasswordPresenterProvider;
  }

  public static MembersInjector<ForgotPasswordActivity> create(
      Provider<ForgotPasswordPresenter> forgotPasswordPresenterProvider) {
    return new ForgotPasswordActivity_MembersInjector(forgotPasswordPresenterProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordActivity instance) {
    injectForgotPasswordPresenter(instance, forgotPasswordPresenterProvider.get());
  }

  /**
   * Lets a caller set the field with a ready presenter, without a provider.
   */
  public static void injectForgotPasswordPresenter(
      ForgotPasswordActivity instance, ForgotPasswordPresenter forgotPasswordPresenter) {
    instance.forgotPasswordPresenter = forgotPasswordPresenter;
  }
}
