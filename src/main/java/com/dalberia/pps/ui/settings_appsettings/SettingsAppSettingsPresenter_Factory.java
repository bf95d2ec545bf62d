/*
 * Builds a new SettingsAppSettingsPresenter on every get() by drawing a DataManager, a Context and
 * the PPSApplication from their Providers, and keeps no instance itself. create wraps the three
 * Providers, and newInstance calls the constructor with values already in hand.
 */
package com.dalberia.pps.ui.settings_appsettings;

import android.content.Context;

import com.dalberia.pps.PPSApplication;
import com.dalberia.pps.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("javadoc")
public final class SettingsAppSettingsPresenter_Factory
        implements
        Factory<SettingsAppSettingsPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    private final Provider<Context> contextProvider;

    private final Provider<PPSApplication> ppsApplicationProvider;

    public SettingsAppSettingsPresenter_Factory(
            Provider<DataManager> dataManagerProvider,
            Provider<Context> contextProvider,
            Provider<PPSApplication> ppsApplicationProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.contextProvider = contextProvider;
        this.ppsApplicationProvider = ppsApplicationProvider;
    }

    @Override
    public SettingsAppSettingsPresenter get() {
        // Arguments follow the constructor's order: DataManager, Context, then PPSApplication.
        return newInstance(
                dataManagerProvider.get(), contextProvider.get(), ppsApplicationProvider.get());
    }

    public static SettingsAppSettingsPresenter_Factory create(
            Provider<DataManager> dataManagerProvider,
            Provider<Context> contextProvider,
            Provider<PPSApplication> ppsApplicationProvider) {
        return new SettingsAppSettingsPresenter_Factory(
                dataManagerProvider, contextProvider, ppsApplicationProvider);
    }

    public static SettingsAppSettingsPresenter newInstance(
            DataManager dataManager, Context context, PPSApplication ppsApplication) {
        // Used by get() and by callers that already hold the three dependencies.
        return new SettingsAppSettingsPresenter(dataManager, context, ppsApplication);
    }
}
