/*
 * Builds ExtensionRouteConfigPresenter for Dagger. The factory keeps providers for the presenter's
 * three constructor arguments, and each get call asks every provider for a value and builds a new
 * presenter. create and newInstance are static ways to build the factory or the presenter
 * directly.
 */
package com.dalberia.pps.ui.extension_route_config;

import android.content.Context;

import com.dalberia.pps.PPSApplication;
import com.dalberia.pps.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExtensionRouteConfigPresenter_Factory implements Factory<ExtensionRouteConfigPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PPSApplication> ppsApplicationProvider;

  public ExtensionRouteConfigPresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<Context> contextProvider,
      Provider<PPSApplication> ppsApplicationProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.contextProvider = contextProvider;
    this.ppsApplicationProvider = ppsApplicationProvider;
  }

  @Override
  public ExtensionRouteConfigPresenter get() {
    // Providers are read in constructor order: data manager, context, then application.
    return newInstance(dataManagerProvider.get(), contextProvider.get(), ppsApplicationProvider.get());
  }

  public static ExtensionRouteConfigPresenter_Factory create(
      Provider<DataManager> dataManagerProvider,
      Provider<Context> contextProvider,
      Provider<PPSApplication> ppsApplicationProvider) {
    return new ExtensionRouteConfigPresenter_Factory(dataManagerProvider, contextProvider, ppsApplicationProvider);
  }

  public static ExtensionRouteConfigPresenter newInstance(
      DataManager dataManager, Context context, PPSApplication ppsApplication) {
    return new ExtensionRouteConfigPresenter(dataManager, context, ppsApplication);
  }
}
