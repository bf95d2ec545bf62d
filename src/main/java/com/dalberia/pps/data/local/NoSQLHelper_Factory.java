/*
 * Implements Dagger's Factory for NoSQLHelper. get() takes a Context from the provider and builds
 * a helper, whose constructor also initialises the RxSnappy store, and newInstance does the same
 * from a Context the caller already has.
 */
package com.dalberia.pps.data.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoSQLHelper_Factory implements Factory<NoSQLHelper> {
  private final Provider<Context> contextProvider;

  public NoSQLHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NoSQLHelper get() {
    return newInstance(contextProvider.get());
  }

  public static NoSQLHelper_Factory create(Provider<Context> contextProvider) {
    return new NoSQLHelper_Factory(contextProvider);
  }

  public static NoSQLHelper newInstance(Context context) {
    return new NoSQLHelper(context);
  }
}
