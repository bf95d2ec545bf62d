/*
 * Supplies app-wide objects to a Dagger graph, all built from the one Application passed to the
 * constructor. Every provider reads the shared mApplication. The two remote services are marked
 * @Singleton, while the helpers and analytics are unscoped, so a new instance is built on each
 * request. Providers that need a context or a preferences helper call provideContext and
 * providePreferencesHelper directly rather than having them injected, so each such object gets its
 * own new PreferencesHelper instead of one taken from the graph.
 */
package com.dalberia.pps.injection.module;

import android.app.Application;
import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalberia.pps.PPSApplication;
import com.dalberia.pps.core.analytics.CommonAnalytics;
import com.dalberia.pps.core.analytics.IAnalytics;
import com.dalberia.pps.core.interfaces.IAppPrefHelper;
import com.dalberia.pps.core.interfaces.INoSQLHelper;
import com.dalberia.pps.core.interfaces.IPermissionHelper;
import com.dalberia.pps.core.interfaces.IPreferencesHelper;
import com.dalberia.pps.data.local.AppPrefHelper;
import com.dalberia.pps.data.local.NoSQLHelper;
import com.dalberia.pps.data.local.PreferencesHelper;
import com.dalberia.pps.data.remote.service.DalberiaAuthService;
import com.dalberia.pps.data.remote.service.PPSService;
import com.dalberia.pps.injection.ApplicationContext;
import com.dalberia.pps.util.PermissionHelper;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Provide application-level dependencies.
 */
@Module
public class ApplicationModule {
    /**
     * The one Application that every provider returns or wraps; it is set once in the constructor
     * and never reassigned.
     */
    protected final Application mApplication;

    public ApplicationModule(Application application) {
        mApplication = application;
    }

    @Provides
    Application provideApplication() {
        return mApplication;
    }

    @Provides
    PPSApplication providesPPSApplication() {
        // The cast works only if the Application given to the constructor is a PPSApplication;
        // otherwise requesting this binding throws ClassCastException.
        return (PPSApplication) mApplication;
    }

    @Provides
    @ApplicationContext
    Context provideContext() {
        return mApplication;
    }

    @Provides
    @Singleton
    PPSService providesPPSService() {
        // Passes the application context and a PreferencesHelper created just for this call;
        // @Singleton lets a singleton-scoped component build the service once and reuse it.
        return PPSService.Creator.newPPSService(mApplication.getApplicationContext(), providePreferencesHelper());
    }

    @Provides
    @Singleton
    DalberiaAuthService provideDalberiaAuthService() {
        return DalberiaAuthService.Creator.newDalberiaAuthService(mApplication.getApplicationContext(), providePreferencesHelper());
    }

    @Provides
    INoSQLHelper providesNoSQLHelper() {
        return new NoSQLHelper(provideContext());
    }

    @Provides
    IAppPrefHelper provideAppPrefHelper() {
        return new AppPrefHelper(provideContext());
    }

    @Provides
    IPreferencesHelper providePreferencesHelper() {
        return new PreferencesHelper(provideContext());
    }

    @Provides
    IPermissionHelper providePermissionHelper() {
        return new PermissionHelper(provideContext());
    }

    @Provides
    IAnalytics provideAnalytics() {
        // The false flag is passed through unchanged, and both the context and the
        // FirebaseAnalytics instance come from the same Application.
        return new CommonAnalytics(provideContext(), providePreferencesHelper(), false, FirebaseAnalytics.getInstance(provideContext()));
    }
}
