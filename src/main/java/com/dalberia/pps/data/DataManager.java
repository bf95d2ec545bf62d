/*
 * Gathers the data layer's collaborators (two preference stores, the key-value object store, two
 * remote services and analytics) into one object that callers can use instead of injecting each
 * piece. The injector builds it through the constructor below, and every getter except the GCM one
 * returns the same instance it was handed.
 */
package com.dalberia.pps.data;

import com.dalberia.pps.core.analytics.IAnalytics;
import com.dalberia.pps.core.interfaces.IAppPrefHelper;
import com.dalberia.pps.core.interfaces.INoSQLHelper;
import com.dalberia.pps.core.interfaces.IPreferencesHelper;
import com.dalberia.pps.data.local.AppPrefHelper;
import com.dalberia.pps.data.local.PreferencesHelper;
import com.dalberia.pps.data.remote.service.DalberiaAuthService;
import com.dalberia.pps.data.remote.service.PPSService;
import com.dalberia.pps.util.GCMHelper;
import com.dalberia.pps.util.IGCMHelper;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DataManager {

    private final IPreferencesHelper mPreferencesHelper;
    private final INoSQLHelper mNoSQLHelper;
    private final DalberiaAuthService mDalberiaAuthService;
    private final PPSService mPPSService;
    private final IAppPrefHelper mAppPrefHelper;
    private final IAnalytics mAnalytics;

    @Inject
    public DataManager(DalberiaAuthService authService, PreferencesHelper prefsHelper, INoSQLHelper noSqlHelper, PPSService ppsService, AppPrefHelper appPrefHelper, IAnalytics analytics) {
        mDalberiaAuthService = authService;
        mPreferencesHelper = prefsHelper;
        mNoSQLHelper = noSqlHelper;
        mPPSService = ppsService;
        mAppPrefHelper = appPrefHelper;
        mAnalytics = analytics;
    }

    public IPreferencesHelper getPrefHelper() {
        return mPreferencesHelper;
    }

    public IAppPrefHelper getAppPrefHelper() { return mAppPrefHelper; }

    public DalberiaAuthService getDalberiaAuthService() {
        return mDalberiaAuthService;
    }

    public PPSService getPPSService() { return mPPSService; }

    public INoSQLHelper getNoSQLHelper() {
        return mNoSQLHelper;
    }

    /**
     * Unlike the other getters, this builds a new GCMHelper on every call, so two calls never
     * return the same instance.
     */
    public IGCMHelper getGcmHelper() {
        return new GCMHelper();
    }

    public IAnalytics getAnalytics() { return mAnalytics; }
}
