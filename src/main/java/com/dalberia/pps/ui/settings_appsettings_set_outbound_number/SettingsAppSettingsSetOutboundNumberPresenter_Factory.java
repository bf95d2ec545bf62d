/*
 * Builds the presenter for injection. Each get call pulls a DataManager, Context and
 * PPSApplication from the three providers and passes them to newInstance. newInstance calls the
 * presenter's constructor with them. create only packages the providers into a new factory.
 */
package com.dalberia.pps.ui.settings_appsettings_set_outbound_number;

import android.content.Context;

import com.dalberia.pps.PPSApplication;
import com.dalberia.pps.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsAppSettingsSetOutboundNumberPresenter_Factory implements Factory<SettingsAppSettingsSetOutboundNumberPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PPSApplication> ppsApplicationProvider;

  public SettingsAppSettingsSetOutboundNumberPresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<Context> contextProvider,
      Provider<PPSApplication> ppsApplicationProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.contextProvider = contextProvider;
    this.ppsApplicationProvider = ppsApplicationProvider;
  }

  @Override
  public SettingsAppSettingsSetOutboundNumberPresenter get() {
    // Arguments follow the constructor's parameter order: data manager, context, application;
    // swapping the two non-Context ones would not compile.
    return newInstance(dataManagerProvider.get(), contextProvider.get(), ppsApplicationProvider.get());}

  public static SettingsAppSettingsSetOutboundNumberPresenter_Factory create(
      Provider<DataManager> dataManagerProvider,
      Provider<Context> contextProvider,
      Provider<PPSApplication> ppsApplicationProvider) {
    return new SettingsAppSettingsSetOutboundNumberPresenter_Factory(dataManagerProvider, contextProvider, ppsApplicationProvider);}

  /**
   * Lets callers build a presenter from ready instances without going through providers.
   */
  public static SettingsAppSettingsSetOutboundNumberPresenter newInstance(DataManager dataManager,
      Context context, PPSApplication ppsApplication) {
    return new SettingsAppSettingsSetOutboundNumberPresenter(dataManager, context, ppsApplication);}
}
