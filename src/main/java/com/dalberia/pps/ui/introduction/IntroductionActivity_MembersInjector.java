/*
 * Dagger members injector for IntroductionActivity: it keeps one provider per injected field and,
 * on injectMembers, takes a value from each provider and writes it straight into the activity's
 * package-visible fields. The static inject methods each do one field write and can also be called
 * on their own.
 */
package com.dalberia.pps.ui.introduction;

import com.dalberia.pps.data.local.PreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntroductionActivity_MembersInjector implements MembersInjector<IntroductionActivity> {
  private final Provider<IntroductionPresenter> introductionPresenterProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public IntroductionActivity_MembersInjector(Provider<IntroductionPresenter> introductionPresenterProvider, Provider<PreferencesHelper> preferencesHelperProvider) {
    this.introductionPresenterProvider = introductionPresenterProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public void injectMembers(IntroductionActivity instance) {
    // The presenter is set before the preferences helper. Each get() runs at injection time, so
    // the providers' scope decides whether instances are shared.
    injectIntroductionPresenter(instance, introductionPresenterProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static MembersInjector<IntroductionActivity> create(Provider<IntroductionPresenter> introductionPresenterProvider, Provider<PreferencesHelper> preferencesHelperProvider) {
    return new IntroductionActivity_MembersInjector(introductionPresenterProvider, preferencesHelperProvider);
  }

  public static void injectIntroductionPresenter(IntroductionActivity instance, IntroductionPresenter introductionPresenter) {
    instance.introductionPresenter = introductionPresenter;
  }

  public static void injectPreferencesHelper(IntroductionActivity instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
