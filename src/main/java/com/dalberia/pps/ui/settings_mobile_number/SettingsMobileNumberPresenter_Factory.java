/*
 * Builds SettingsMobileNumberPresenter instances from three providers. get() draws a value from
 * each provider on every call and passes them, in constructor order (data manager, context,
 * application), to newInstance, which calls the constructor directly; create is a static shorthand
 * for the constructor.
 */
package com.dalberia.pps.ui.settings_mobile_number;

import android.content.Context;

import com.dalberia.pps.PPSApplication;
import com.dalberia.pps.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsMobileNumberPresenter_Factory
    implements Factory<SettingsMobileNumberPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PPSApplication> ppsApplicationProvider;

  public SettingsMobileNumberPresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<Context> contextProvider,
      Provider<PPSApplication> ppsApplicationProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.contextProvider = contextProvider;
    this.ppsApplicationProvider = ppsApplicationProvider;
  }

  /**
   * Nothing is cached here, so each call constructs a new presenter.
   */
  @Override
  public SettingsMobileNumberPresenter get() {
    return newInstance(dataManagerProvider.get(), contextProvider.get(), ppsApplicationProvider.get());
  }

  public static SettingsMobileNumberPresenter_Factory create(
      Provider<DataManager> dataManagerProvider,
      Provider<Context> contextProvider,
      Provider<PPSApplication> ppsApplicationProvider) {
    return new SettingsMobileNumberPresenter_Factory(dataManagerProvider, contextProvider, ppsApplicationProvider);
  }

  /**
   * This static path lets callers build a presenter from plain values without holding providers.
   */
  public static SettingsMobileNumberPresenter newInstance(
      DataManager dataManager, Context context, PPSApplication ppsApplication) {
    return new SettingsMobileNumberPresenter(dataManager, context, ppsApplication);
  }
}
