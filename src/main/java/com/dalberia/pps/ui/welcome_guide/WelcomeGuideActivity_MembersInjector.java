/*
 * Fills the welcomeViewModel field of a WelcomeGuideActivity. create wraps a Provider, and
 * injectMembers takes one value from it and assigns it straight to the field. That assignment
 * compiles only because the field has package access and this class is in the same package.
 */
package com.dalberia.pps.ui.welcome_guide;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeGuideActivity_MembersInjector implements MembersInjector<WelcomeGuideActivity> {
  private final Provider<WelcomeViewModel> welcomeViewModelProvider;

  public WelcomeGuideActivity_MembersInjector(Provider<WelcomeViewModel> welcomeViewModelProvider) {
    this.welcomeViewModelProvider = welcomeViewModelProvider;
  }

  public static MembersInjector<WelcomeGuideActivity> create(
      Provider<WelcomeViewModel> welcomeViewModelProvider) {
    return new WelcomeGuideActivity_MembersInjector(welcomeViewModelProvider);
  }

  @Override
  public void injectMembers(WelcomeGuideActivity instance) {
    // Each call takes a fresh value from the provider; whether that is a new WelcomeViewModel
    // depends on how the provider is scoped.
    injectWelcomeViewModel(instance, welcomeViewModelProvider.get());
  }

  public static void injectWelcomeViewModel(WelcomeGuideActivity instance,
      WelcomeViewModel welcomeViewModel) {
    instance.welcomeViewModel = welcomeViewModel;
  }
}
