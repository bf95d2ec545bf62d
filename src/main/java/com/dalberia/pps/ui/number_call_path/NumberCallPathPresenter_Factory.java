/*
 * Builds NumberCallPathPresenter for Dagger. get() reads the three providers at call time and
 * passes their values in constructor order, so each call yields a new presenter. create wraps
 * providers, and newInstance takes ready values.
 */
package com.dalberia.pps.ui.number_call_path;

import android.content.Context;

import com.dalberia.pps.PPSApplication;
import com.dalberia.pps.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NumberCallPathPresenter_Factory implements Factory<NumberCallPathPresenter> {
  /**
   * Providers are stored rather than their values, so each get() asks them again.
   */
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PPSApplication> ppsApplicationProvider;

  public NumberCallPathPresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<Context> contextProvider,
      Provider<PPSApplication> ppsApplicationProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.contextProvider = contextProvider;
    this.ppsApplicationProvider = ppsApplicationProvider;
  }

  @Override
  public NumberCallPathPresenter get() {
    return new NumberCallPathPresenter(
        dataManagerProvider.get(), contextProvider.get(), ppsApplicationProvider.get());
  }

  public static NumberCallPathPresenter_Factory create(
      Provider<DataManager> dataManagerProvider,
      Provider<Context> contextProvider,
      Provider<PPSApplication> ppsApplicationProvider) {
    return new NumberCallPathPresenter_Factory(
        dataManagerProvider, contextProvider, ppsApplicationProvider);
  }

  /**
   * Builds straight from ready values without going through any provider.
   */
  public static NumberCallPathPresenter newInstance(
      DataManager dataManager, Context context, PPSApplication ppsApplication) {
    return new NumberCallPathPresenter(dataManager, context, ppsApplication);
  }
}
