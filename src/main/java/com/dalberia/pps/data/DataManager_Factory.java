/*
 * Implements Dagger's Factory for DataManager. It keeps one Provider per constructor argument, and
 * on each get() it asks every provider for a value and passes the six values to the DataManager
 * constructor. create wraps a set of providers in a new factory, while newInstance skips providers
 * and builds directly from values the caller already holds. Whether the app ends up with one
 * DataManager or many depends on how the injector wraps this factory, because the factory itself
 * constructs a new object on every get().
 */
package com.dalberia.pps.data;

import com.dalberia.pps.core.analytics.IAnalytics;
import com.dalberia.pps.core.interfaces.INoSQLHelper;
import com.dalberia.pps.data.local.AppPrefHelper;
import com.dalberia.pps.data.local.PreferencesHelper;
import com.dalberia.pps.data.remote.service.DalberiaAuthService;
import com.dalberia.pps.data.remote.service.PPSService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataManager_Factory implements Factory<DataManager> {
  private final Provider<DalberiaAuthService> dalberiaAuthServiceProvider;
  private final Provider<PreferencesHelper> preferencesHelperProvider;
  private final Provider<INoSQLHelper> noSQLHelperProvider;
  private final Provider<PPSService> ppsServiceProvider;
  private final Provider<AppPrefHelper> appPrefHelperProvider;
  private final Provider<IAnalytics> analyticsProvider;

  public DataManager_Factory(
      Provider<DalberiaAuthService> dalberiaAuthServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<INoSQLHelper> noSQLHelperProvider,
      Provider<PPSService> ppsServiceProvider,
      Provider<AppPrefHelper> appPrefHelperProvider,
      Provider<IAnalytics> analyticsProvider) {
    this.dalberiaAuthServiceProvider = dalberiaAuthServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.noSQLHelperProvider = noSQLHelperProvider;
    this.ppsServiceProvider = ppsServiceProvider;
    this.appPrefHelperProvider = appPrefHelperProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public DataManager get() {
    return newInstance(
        dalberiaAuthServiceProvider.get(),
        preferencesHelperProvider.get(),
        noSQLHelperProvider.get(),
        ppsServiceProvider.get(),
        appPrefHelperProvider.get(),
        analyticsProvider.get());
  }

  /**
   * Only stores the providers and resolves none of them, so a provider that would fail is not
   * asked for a value until get() runs.
   */
  public static DataManager_Factory create(
      Provider<DalberiaAuthService> dalberiaAuthServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<INoSQLHelper> noSQLHelperProvider,
      Provider<PPSService> ppsServiceProvider,
      Provider<AppPrefHelper> appPrefHelperProvider,
      Provider<IAnalytics> analyticsProvider) {
    return new DataManager_Factory(
        dalberiaAuthServiceProvider,
        preferencesHelperProvider,
        noSQLHelperProvider,
        ppsServiceProvider,
        appPrefHelperProvider,
        analyticsProvider);
  }

  /**
   * Keeps the DataManager constructor's argument order, auth service first, which differs from the
   * order DataManager declares its fields.
   */
  public static DataManager newInstance(
      DalberiaAuthService authService,
      PreferencesHelper prefsHelper,
      INoSQLHelper noSqlHelper,
      PPSService ppsService,
      AppPrefHelper appPrefHelper,
      IAnalytics analytics) {
    return new DataManager(
        authService, prefsHelper, noSqlHelper, ppsService, appPrefHelper, analytics);
  }
}
