/*
 * Checks the push round trip of a dashboard session: logging in registers one tag built from the
 * employee id, and confirming log-out removes the tags and handle. NotificationHub,
 * GoogleCloudMessaging and NotificationsManager expose static fields that record those calls, and
 * the test waits on and compares these fields.
 */
package com.dalberia.pps.ui.maindash;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.balysv.materialripple.MaterialRippleLayout;
import com.dalberia.pps.AppTestBase;
import com.dalberia.pps.R;
import com.dalberia.pps.ui.splash.SplashActivity;
import com.dalberia.pps.util.GCMNotificationHandler;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.microsoft.windowsazure.messaging.NotificationHub;
import com.microsoft.windowsazure.notifications.NotificationsManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

public class PushRegistrationTest extends AppTestBase {
    @Test
    public void dashboardRegistersByEmployeeIdAndLogoutUnregisters() {
        // The static tags are reset first, because they outlive a test and the wait below must
        // detect this run's registration.
        NotificationHub.registeredTags = Collections.emptyList();
        MainDashActivity dash = logIn();
        waitFor("registration", () -> !NotificationHub.registeredTags.isEmpty());
        assertEquals(Collections.singletonList("EmpId1001"), NotificationHub.registeredTags);
        // The handle given to the hub must be the registration id from GoogleCloudMessaging, and
        // that id must come from the sender id that NotificationsManager holds.
        assertEquals(GoogleCloudMessaging.registrationId, NotificationHub.registeredHandle);
        assertArrayEquals(new String[]{NotificationsManager.senderId}, GoogleCloudMessaging.senderIds);
        assertEquals(GCMNotificationHandler.class, NotificationsManager.handlerClass);

        ((MaterialRippleLayout) dash.findViewById(R.id.log_out_ripple)).getChildAt(0).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Unregistration is awaited because it ends after the dialog closes; an empty tag list and
        // a null handle are then both expected.
        waitFor("unregistration", () -> NotificationHub.registeredTags.isEmpty());
        assertNull(NotificationHub.registeredHandle);
        next(dash, SplashActivity.class);
    }
}
