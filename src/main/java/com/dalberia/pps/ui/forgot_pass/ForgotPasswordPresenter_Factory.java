/*
 * Builds ForgotPasswordPresenter for Dagger. The factory keeps providers for the data manager and
 * context, and each get call reads both and returns a new presenter. create and newInstance are
 * static ways to build the factory or the presenter directly.
 */
package com.dalberia.pps.ui.forgot_pass;

import android.content.Context;

import com.dalberia.pps.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordPresenter_Factory implements Factory<ForgotPasswordPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Context> contextProvider;

  public ForgotPasswordPresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<Context> contextProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ForgotPasswordPresenter get() {
    // A new presenter each call; no instance is cached here.
    return newInstance(dataManagerProvider.get(), contextProvider.get());
  }

  public static ForgotPasswordPresenter_Factory create(
      Provider<DataManager> dataManagerProvider,
      Provider<Context> contextProvider) {
    return new ForgotPasswordPresenter_Factory(dataManagerProvider, contextProvider);
  }

  public static ForgotPasswordPresenter newInstance(DataManager dataManager, Context context) {
    return new ForgotPasswordPresenter(dataManager, context);
  }
}
