/*
 * Builds the presenter for dependency injection. On every call, get pulls a data manager, a
 * context and the application from their providers and passes them to newInstance. newInstance
 * calls the presenter's constructor in the same argument order. create wraps the three providers,
 * while newInstance lets callers build a presenter from values they already hold. get itself never
 * caches, so any reuse of one presenter must come from whatever wraps this factory.
 */
package com.dalberia.pps.ui.settings_myprofile_changepassword;

import android.content.Context;

import com.dalberia.pps.PPSApplication;
import com.dalberia.pps.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsMyProfileChangePasswordPresenter_Factory implements Factory<SettingsMyProfileChangePasswordPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PPSApplication> ppsApplicationProvider;

  public SettingsMyProfileChangePasswordPresenter_Factory(
      Provider<DataManager> dataManagerProvider, Provider<Context> contextProvider,
      Provider<PPSApplication> ppsApplicationProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.contextProvider = contextProvider;
    this.ppsApplicationProvider = ppsApplicationProvider;
  }

  @Override
  public SettingsMyProfileChangePasswordPresenter get() {
    // The argument order must match the presenter constructor: data manager, then context, then
    // application.
    return newInstance(dataManagerProvider.get(), contextProvider.get(), ppsApplicationProvider.get());
  }

  public static SettingsMyProfileChangePasswordPresenter_Factory create(
      Provider<DataManager> dataManagerProvider, Provider<Context> contextProvider,
      Provider<PPSApplication> ppsApplicationProvider) {
    return new SettingsMyProfileChangePasswordPresenter_Factory(dataManagerProvider, contextProvider, ppsApplicationProvider);
  }

  public static SettingsMyProfileChangePasswordPresenter newInstance(DataManager dataManager,
      Context context, PPSApplication ppsApplication) {
    return new SettingsMyProfileChangePasswordPresenter(dataManager, context, ppsApplication);
  }
}
