/*
 * Dagger factory for PreferencesHelper: get() asks the provider for a Context each time and builds
 * a new helper with it, so any single-instance behaviour must come from whoever caches the result.
 */
package com.dalberia.pps.data.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesHelper_Factory implements Factory<PreferencesHelper> {
  private final Provider<Context> contextProvider;

  public PreferencesHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesHelper get() {
    return newInstance(contextProvider.get());
  }

  public static PreferencesHelper_Factory create(Provider<Context> contextProvider) {
    return new PreferencesHelper_Factory(contextProvider);
  }

  /**
   * The static form that get() uses; it can also be called with a Context directly.
   */
  public static PreferencesHelper newInstance(Context context) {
    return new PreferencesHelper(context);
  }
}
