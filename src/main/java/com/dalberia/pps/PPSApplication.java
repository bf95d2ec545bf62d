package com.dalberia.pps;

import android.app.Application;
import android.content.Context;

import com.dalberia.pps.injection.component.ApplicationComponent;
import com.dalberia.pps.injection.component.DaggerApplicationComponent;
import com.dalberia.pps.injection.module.ApplicationModule;

import timber.log.Timber;

/**
 * Holds the one ApplicationComponent of the process, built on first use.
 */
public class PPSApplication extends Application {

    ApplicationComponent mApplicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // The forest is static, so a tree is planted once per process.
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
    }

    public static PPSApplication get(Context context) {
        return (PPSApplication) context.getApplicationContext();
    }

    public ApplicationComponent getComponent() {
        if (mApplicationComponent == null) {
            mApplicationComponent = DaggerApplicationComponent.builder()
                    .applicationModule(new ApplicationModule(this))
                    .build();
        }
        return mApplicationComponent;
    }
}
