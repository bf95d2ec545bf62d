/*
 * Implements Dagger's Factory for AppPrefHelper. get() pulls a Context from the stored provider
 * and passes it to the constructor, and newInstance does the same with a Context the caller
 * already has.
 */
package com.dalberia.pps.data.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppPrefHelper_Factory implements Factory<AppPrefHelper> {
  private final Provider<Context> contextProvider;

  public AppPrefHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppPrefHelper get() {
    return newInstance(contextProvider.get());
  }

  public static AppPrefHelper_Factory create(Provider<Context> contextProvider) {
    return new AppPrefHelper_Factory(contextProvider);
  }

  public static AppPrefHelper newInstance(Context context) {
    return new AppPrefHelper(context);
  }
}
