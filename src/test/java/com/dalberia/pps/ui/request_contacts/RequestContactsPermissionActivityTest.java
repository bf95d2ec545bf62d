/*
 * Checks the contacts permission prompt that the dashboard starts after login. It is started only
 * once, its allow button requests READ_CONTACTS, a denial sends the user to the app's details
 * settings, a grant finishes it, and skip and close each finish it. Permission results are
 * delivered by calling onRequestPermissionsResult directly with request code 1, in place of the
 * system dialog.
 */
package com.dalberia.pps.ui.request_contacts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.dalberia.pps.AppTestBase;
import com.dalberia.pps.R;
import com.dalberia.pps.ui.maindash.MainDashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RequestContactsPermissionActivityTest extends AppTestBase {

    @Test
    public void dashboardAsksOnceAndAllowRequestsThePermission() {
        // With the welcome screen marked as seen, the prompt is the next activity the dashboard
        // starts.
        app.getComponent().appPrefHelper().setSeenWelcomeScreen(true);
        MainDashActivity dash = logIn();
        RequestContactsPermissionActivity ask = next(dash, RequestContactsPermissionActivity.class);

        // A second dashboard starts nothing, so the prompt is not repeated.
        dash = Robolectric.buildActivity(MainDashActivity.class).setup().get();
        assertNull(shadowOf(dash).getNextStartedActivity());

        String[] contacts = {Manifest.permission.READ_CONTACTS};
        click(ask, R.id.allow_access_button);
        assertArrayEquals(contacts, shadowOf(ask).getLastRequestedPermission().requestedPermissions);
        ask.onRequestPermissionsResult(1, contacts, new int[]{PackageManager.PERMISSION_DENIED});
        Intent settings = shadowOf(ask).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent names this app through a package: URI.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());

        // The shadow app is granted the permission before the granted result is delivered, so any
        // permission check in the activity agrees with the result.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        ask.onRequestPermissionsResult(1, contacts, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(ask.isFinishing());

        for (int id : new int[]{R.id.skip_for_now, R.id.close}) {
            ask = Robolectric.buildActivity(RequestContactsPermissionActivity.class).setup().get();
            click(ask, id);
            assertTrue(ask.isFinishing());
        }
    }
}
