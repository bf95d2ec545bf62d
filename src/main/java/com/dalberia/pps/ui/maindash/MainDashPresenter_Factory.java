/*
 * Builds MainDashPresenter objects for Dagger from three providers: data manager, context and
 * permission helper. get pulls a fresh value from each provider and passes them to newInstance.
 * create wraps the providers in a factory, and newInstance builds a presenter straight from ready
 * values.
 */
package com.dalberia.pps.ui.maindash;

import android.content.Context;

import com.dalberia.pps.data.DataManager;
import com.dalberia.pps.util.PermissionHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainDashPresenter_Factory
        implements Factory<MainDashPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    private final Provider<Context> contextProvider;

    private final Provider<PermissionHelper> permissionHelperProvider;

    public MainDashPresenter_Factory(Provider<DataManager> dataManagerProvider, Provider<Context> contextProvider,
                                     Provider<PermissionHelper> permissionHelperProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.contextProvider = contextProvider;
        this.permissionHelperProvider = permissionHelperProvider;
    }

    /**
     * Each call asks every provider again and constructs a new presenter, so this factory itself
     * caches nothing.
     */
    @Override
    public MainDashPresenter get() {
        return newInstance(dataManagerProvider.get(),
                contextProvider.get(), permissionHelperProvider.get());
    }

    public static MainDashPresenter_Factory create(Provider<DataManager> dataManagerProvider,
                                                   Provider<Context> contextProvider,
                                                   Provider<PermissionHelper> permissionHelperProvider) {
        return new MainDashPresenter_Factory(dataManagerProvider, contextProvider, permissionHelperProvider);
    }

    /**
     * Argument order must match the MainDashPresenter constructor: data manager, context,
     * permission helper.
     */
    public static MainDashPresenter newInstance(DataManager dataManager, Context context,
                                                PermissionHelper permissionHelper) {
        return new MainDashPresenter(dataManager, context, permissionHelper);
    }
}
