/*
 * Supplies NumberCallPathActivity with its presenter. Each injectMembers call takes a presenter
 * from the provider and stores it in the activity's package-visible field. The static
 * injectNumberCallPathPresenter method does the same assignment without needing an injector
 * instance.
 */
package com.dalberia.pps.ui.number_call_path;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NumberCallPathActivity_MembersInjector implements MembersInjector<NumberCallPathActivity> {
  private final Provider<NumberCallPathPresenter> numberCallPathPresenterProvider;

  public NumberCallPathActivity_MembersInjector(
      Provider<NumberCallPathPresenter> numberCallPathPresenterProvider) {
    this.numberCallPathPresenterProvider = numberCallPathPresenterProvider;
  }

  public static MembersInjector<NumberCallPathActivity> create(
      Provider<NumberCallPathPresenter> numberCallPathPresenterProvider) {
    return new NumberCallPathActivity_MembersInjector(numberCallPathPresenterProvider);
  }

  @Override
  public void injectMembers(NumberCallPathActivity instance) {
    // get() is called on every injection, so whether separate activities share one presenter
    // depends on the provider.
    injectNumberCallPathPresenter(instance, numberCallPathPresenterProvider.get());
  }

  public static void injectNumberCallPathPresenter(NumberCallPathActivity instance,
      NumberCallPathPresenter numberCallPathPresenter) {
    instance.numberCallPathPresenter = numberCallPathPresenter;
  }
}
