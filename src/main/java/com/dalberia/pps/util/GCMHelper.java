/*
 * Registers the device with a notification hub for push delivery, and can remove that
 * registration. sendRegistrationIdToBackend routes incoming pushes to GCMNotificationHandler,
 * creates the shared static GoogleCloudMessaging and NotificationHub objects, and then calls
 * register, which relies on both already being set. Registration runs in a background AsyncTask
 * and tags the hub entry with the employee id. unregister builds a new hub and unregisters on a
 * separate thread.
 */
package com.dalberia.pps.util;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.microsoft.windowsazure.messaging.NotificationHub;
import com.microsoft.windowsazure.notifications.NotificationsManager;

import timber.log.Timber;

public class GCMHelper implements IGCMHelper {

    private static final String SENDER_ID = "YOUR_GCM_SENDER_ID";
    public static final String TAG = "GCMHelper";
    private static String connection = "Endpoint=sb://notification-hub.example/;SharedAccessKeyName=DefaultListenSharedAccessSignature;SharedAccessKey=YOUR_SHARED_ACCESS_KEY";
    private static String name = "pocketphone";
    /**
     * Static, so the instances created in sendRegistrationIdToBackend are shared by every
     * GCMHelper object and reused by later register calls.
     */
    private static NotificationHub hub;
    private static GoogleCloudMessaging gcm;

    @Override
    public void sendRegistrationIdToBackend(Context f_mContext, String empId) {
        NotificationsManager.handleNotifications(f_mContext, SENDER_ID, GCMNotificationHandler.class);
        gcm = GoogleCloudMessaging.getInstance(f_mContext);
        hub = new NotificationHub(name, connection, f_mContext);
        register(empId);
    }


    @Override
    public void register(final String empId) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    String registrationId = gcm.register(SENDER_ID);
                    // The tag is "EmpId" followed directly by empId, so an empId of "42" gives the
                    // tag "EmpId42".
                    hub.register(registrationId, String.format("EmpId%s", empId));
                } catch (Exception e) {
                    e.printStackTrace();
                    Timber.i(e.getMessage());
                }
                return null;
            }
        }.execute(null, null, null);
    }

    @Override
    public void unregister(Context f_mContext) {
        // A fresh hub is created from the same name and connection, so unregister works even when
        // no register call came first in this process.
        hub = new NotificationHub(name, connection, f_mContext);
        new Thread(() -> {
            try {
                hub.unregister();
            } catch (Exception e) {
                Timber.i(e.getMessage());
                e.printStackTrace();
            }
        }).start();
    }

}
