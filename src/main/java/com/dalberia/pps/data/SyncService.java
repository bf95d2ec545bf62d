package com.dalberia.pps.data;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dalberia.pps.PPSApplication;

import javax.inject.Inject;

/**
 * Background service holding the DataManager. Nothing starts or binds it yet.
 */
public class SyncService extends Service {

    @Inject
    DataManager mDataManager;

    @Override
    public void onCreate() {
        super.onCreate();
        PPSApplication.get(this).getComponent().inject(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
