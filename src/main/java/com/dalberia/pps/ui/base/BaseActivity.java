/*
 * Gives each subclass an activity-scoped Dagger component whose parent ConfigPersistentComponent
 * survives configuration changes. onCreate assigns a numeric id or restores the saved one, then
 * uses it to find or build the persistent component in a static map and derives a fresh
 * ActivityComponent from it. onSaveInstanceState writes the id so the recreated activity finds the
 * same entry. onDestroy drops the entry only when the activity is not being recreated. Subclasses
 * must call super.onCreate before activityComponent().
 */
package com.dalberia.pps.ui.base;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.LongSparseArray;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dalberia.pps.PPSApplication;
import com.dalberia.pps.injection.component.ActivityComponent;
import com.dalberia.pps.injection.component.ConfigPersistentComponent;
import com.dalberia.pps.injection.component.DaggerConfigPersistentComponent;
import com.dalberia.pps.injection.module.ActivityModule;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicLong;

import timber.log.Timber;

/**
 * Base activity that handles creation of Dagger components and makes sure that the
 * ConfigPersistentComponent instances used to inject the dependencies are kept across
 * configuration changes.
 */
public class BaseActivity extends AppCompatActivity {

    private static final String KEY_ACTIVITY_ID = "KEY_ACTIVITY_ID";
    /**
     * Supplies new activity ids. It is static so ids stay unique across every activity in the
     * process, and atomic so the restore path can advance it with compare-and-set.
     */
    private static final AtomicLong NEXT_ID = new AtomicLong(0);
    /**
     * Shared by every BaseActivity and keyed by activity id. An entry lives from the first
     * onCreate for an id until an onDestroy that is not a configuration change. Because it is
     * static, it is empty again after process death.
     */
    private static final LongSparseArray<ConfigPersistentComponent> sComponentsMap = new LongSparseArray<>();

    private ActivityComponent mActivityComponent;
    private long mActivityId;
    /**
     * Raw map from a MenuItem to any caller-supplied object, read and written through
     * getMenuItemTag and setMenuItemTag. Entries are never removed.
     */
    HashMap mMenuItemMap = new HashMap();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Create the ActivityComponent and reuses cached ConfigPersistentComponent if this is
        // being called after a configuration change.
        if (savedInstanceState != null) {
            mActivityId = savedInstanceState.getLong(KEY_ACTIVITY_ID);
            // Move the counter past a restored id so later new activities never take it again.
            long next;
            // Example: after process death the counter restarts at 0, and a restored id of 5 moves
            // it to 6, so the next fresh activity gets 6. If the counter is already 7, the loop
            // exits at once. A failed compareAndSet means another thread moved the counter, so the
            // loop re-reads it and checks again.
            while ((next = NEXT_ID.get()) <= mActivityId && !NEXT_ID.compareAndSet(next, mActivityId + 1)) {
                // retry until the counter is past the restored id
            }
        } else {
            mActivityId = NEXT_ID.getAndIncrement();
        }
        ConfigPersistentComponent configPersistentComponent;
        // No entry means either a first launch or a restore after process death, so a new
        // component is built on the application component.
        if (sComponentsMap.get(mActivityId) == null) {
            Timber.i("Creating new ConfigPersistentComponent id=%d", mActivityId);
            configPersistentComponent = DaggerConfigPersistentComponent.builder()
                    .applicationComponent(PPSApplication.get(this).getComponent())
                    .build();
            sComponentsMap.put(mActivityId, configPersistentComponent);
        } else {
            Timber.i("Reusing ConfigPersistentComponent id=%d", mActivityId);
            configPersistentComponent = sComponentsMap.get(mActivityId);
        }
        // A new ActivityComponent is built on every onCreate and bound to this instance, while its
        // parent may be shared with the previous instance.
        mActivityComponent = configPersistentComponent.activityComponent(new ActivityModule(this));
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Without this, the recreated activity would draw a new id and lose the cached component.
        outState.putLong(KEY_ACTIVITY_ID, mActivityId);
    }

    @Override
    protected void onDestroy() {
        // isChangingConfigurations is true when the activity is destroyed only to be recreated, so
        // the entry is kept for the next instance.
        if (!isChangingConfigurations()) {
            Timber.i("Clearing ConfigPersistentComponent id=%d", mActivityId);
            sComponentsMap.remove(mActivityId);
        }
        super.onDestroy();
    }

    /**
     * Returns null until BaseActivity.onCreate has run.
     */
    public ActivityComponent activityComponent() {
        return mActivityComponent;
    }


    @Override
    protected void onResume() {
        super.onResume();
        logCrashlyticsData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar Up arrow acts like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default: {
                return super.onOptionsItemSelected(item);
            }
        }
    }

    private void logCrashlyticsData() {
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        // Logs the class name relative to the app package as a breadcrumb on later crash reports.
        crashlytics.log(this.getLocalClassName());
    }


    public void setMenuItemTag(MenuItem menuItem, Object tag) {
        mMenuItemMap.put(menuItem,tag);
    }

    public Object getMenuItemTag(MenuItem menuItem) {
        return mMenuItemMap.get(menuItem);
    }
}
