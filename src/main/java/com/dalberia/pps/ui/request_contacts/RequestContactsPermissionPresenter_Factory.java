/*
 * Builds RequestContactsPermissionPresenter instances for injection by pulling a DataManager, a
 * Context and the PPSApplication from their Providers on every get(). The factory keeps no
 * instance, so each get() constructs a new presenter. create wraps three Providers in a factory,
 * and newInstance calls the presenter's constructor directly for callers that already hold the
 * values.
 */
package com.dalberia.pps.ui.request_contacts;

import android.content.Context;

import com.dalberia.pps.PPSApplication;
import com.dalberia.pps.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("javadoc")
public final class RequestContactsPermissionPresenter_Factory
        implements
        Factory<RequestContactsPermissionPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    private final Provider<Context> contextProvider;

    private final Provider<PPSApplication> ppsApplicationProvider;

    public RequestContactsPermissionPresenter_Factory(
            Provider<DataManager> dataManagerProvider,
            Provider<Context> contextProvider,
            Provider<PPSApplication> ppsApplicationProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.contextProvider = contextProvider;
        this.ppsApplicationProvider = ppsApplicationProvider;
    }

    @Override
    public RequestContactsPermissionPresenter get() {
        // Arguments must follow the constructor's order: DataManager, Context, then
        // PPSApplication.
        return newInstance(
                dataManagerProvider.get(),
                contextProvider.get(),
                ppsApplicationProvider.get());
    }

    public static RequestContactsPermissionPresenter_Factory create(
            Provider<DataManager> dataManagerProvider,
            Provider<Context> contextProvider,
            Provider<PPSApplication> ppsApplicationProvider) {
        return new RequestContactsPermissionPresenter_Factory(
                dataManagerProvider,
                contextProvider,
                ppsApplicationProvider);
    }

    public static RequestContactsPermissionPresenter newInstance(
            DataManager dataManager,
            Context context,
            PPSApplication ppsApplication) {
        return new RequestContactsPermissionPresenter(
                dataManager, context, ppsApplication);
    }
}
