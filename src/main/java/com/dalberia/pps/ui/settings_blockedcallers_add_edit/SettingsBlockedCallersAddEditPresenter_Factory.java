/*
 * Dagger factory for the blocked-caller presenter. get() asks each provider once and passes the
 * values to the constructor, so every call builds a new presenter. The factory caches nothing, so
 * any sharing of one presenter must come from whatever holds it.
 */
package com.dalberia.pps.ui.settings_blockedcallers_add_edit;

import android.content.Context;

import com.dalberia.pps.PPSApplication;
import com.dalberia.pps.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsBlockedCallersAddEditPresenter_Factory
    implements Factory<SettingsBlockedCallersAddEditPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  /**
   * Feeds the constructor's Context argument, which the presenter declares with the
   * ApplicationContext qualifier.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PPSApplication> ppsApplicationProvider;

  public SettingsBlockedCallersAddEditPresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<Context> contextProvider,
      Provider<PPSApplication> ppsApplicationProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.contextProvider = contextProvider;
    this.ppsApplicationProvider = ppsApplicationProvider;
  }

  @Override
  public SettingsBlockedCallersAddEditPresenter get() {
    // Providers are asked in constructor order: data manager, context, application.
    return newInstance(dataManagerProvider.get(), contextProvider.get(), ppsApplicationProvider.get());
  }

  public static SettingsBlockedCallersAddEditPresenter_Factory create(
      Provider<DataManager> dataManagerProvider,
      Provider<Context> contextProvider,
      Provider<PPSApplication> ppsApplicationProvider) {
    return new SettingsBlockedCallersAddEditPresenter_Factory(dataManagerProvider, contextProvider, ppsApplicationProvider);
  }

  /**
   * The static form used by get(); it can also build a presenter from ready values.
   */
  public static SettingsBlockedCallersAddEditPresenter newInstance(DataManager dataManager, Context context, PPSApplication ppsApplication) {
    return new SettingsBlockedCallersAddEditPresenter(dataManager, context, ppsApplication);
  }
}
