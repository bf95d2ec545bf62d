/*
 * Singleton root component built from ApplicationModule that exposes application-wide objects and
 * injects SyncService. Each provision method lets a component declaring this one as a dependency
 * reuse that binding.
 */
package com.dalberia.pps.injection.component;

import android.app.Application;
import android.content.Context;

import com.dalberia.pps.PPSApplication;
import com.dalberia.pps.data.DataManager;
import com.dalberia.pps.data.SyncService;
import com.dalberia.pps.data.local.AppPrefHelper;
import com.dalberia.pps.data.local.NoSQLHelper;
import com.dalberia.pps.data.local.PreferencesHelper;
import com.dalberia.pps.data.remote.service.DalberiaAuthService;
import com.dalberia.pps.data.remote.service.PPSService;
import com.dalberia.pps.injection.ApplicationContext;
import com.dalberia.pps.injection.module.ApplicationModule;
import com.dalberia.pps.util.PermissionHelper;
import com.dalberia.pps.util.RxEventBus;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {
    @ApplicationContext
    Context context();
    Application application();
    PPSApplication ppsApplication();

    /**
     * Same service instance on every call, since the implementing provider caches it.
     */
    DalberiaAuthService DalberiaAuthService();

    PPSService PPSService();

    PreferencesHelper preferencesHelper();

    AppPrefHelper appPrefHelper();

    DataManager dataManager();

    RxEventBus eventBus();

    NoSQLHelper noSQLHelper();

    PermissionHelper permissionHelper();

    /**
     * Injects the given {@link SyncService}.
     */
    void inject(SyncService syncService);
}
