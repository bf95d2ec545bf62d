/*
 * Supplies SettingsVIPsAddEditPresenter instances to the injection graph. It holds one provider
 * per constructor argument, and on each get it pulls a value from each provider and passes them to
 * the constructor through newInstance. create only wraps the providers; no presenter is built
 * until get is called.
 */
package com.dalberia.pps.ui.settings_vips_add_edit;

import android.content.Context;

import com.dalberia.pps.PPSApplication;
import com.dalberia.pps.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A Factory implementing {@link Factory} with passed through Dependencies.
 */
public final class SettingsVIPsAddEditPresenter_Factory
        implements Factory<SettingsVIPsAddEditPresenter> {
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<Context> contextProvider;
    private final Provider<PPSApplication> ppsApplicationProvider;

    public SettingsVIPsAddEditPresenter_Factory(
            Provider<DataManager> dataManagerProvider,
            Provider<Context> contextProvider,
            Provider<PPSApplication> ppsApplicationProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.contextProvider = contextProvider;
        this.ppsApplicationProvider = ppsApplicationProvider;
    }

    /**
     * Builds a new presenter on every call, asking the providers for values in
     * constructor-argument order.
     */
    @Override
    public SettingsVIPsAddEditPresenter get() {
        return newInstance(
                dataManagerProvider.get(),
                contextProvider.get(),
                ppsApplicationProvider.get());
    }

    public static SettingsVIPsAddEditPresenter_Factory create(
            Provider<DataManager> dataManagerProvider,
            Provider<Context> contextProvider,
            Provider<PPSApplication> ppsApplicationProvider) {
        return new SettingsVIPsAddEditPresenter_Factory(
                dataManagerProvider,
                contextProvider,
                ppsApplicationProvider);
    }

    /**
     * Builds a presenter directly from ready values, without going through the providers.
     */
    public static SettingsVIPsAddEditPresenter newInstance(DataManager dataManager,
                                                           Context context,
                                                           PPSApplication pps) {
        return new SettingsVIPsAddEditPresenter(
                dataManager,
                context,
                pps);
    }
}
