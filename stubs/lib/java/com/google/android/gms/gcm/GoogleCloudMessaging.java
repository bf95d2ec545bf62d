// Stand-in for Google Cloud Messaging: the library is not served here and the push service can't be
// reached. register hands out one registration id per process and keeps it with the sender ids.
package com.google.android.gms.gcm;

import android.content.Context;

import java.io.IOException;
import java.util.UUID;

public class GoogleCloudMessaging {

    public static volatile String registrationId;
    public static volatile String[] senderIds;

    private static final GoogleCloudMessaging INSTANCE = new GoogleCloudMessaging();

    public static GoogleCloudMessaging getInstance(Context context) {
        return INSTANCE;
    }

    public synchronized String register(String... senderIds) throws IOException {
        GoogleCloudMessaging.senderIds = senderIds;
        if (registrationId == null) {
            registrationId = UUID.randomUUID().toString();
        }
        return registrationId;
    }
}
