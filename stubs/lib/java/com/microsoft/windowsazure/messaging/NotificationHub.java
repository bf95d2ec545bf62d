// Stand-in for the Azure notification hub client: the library is not served here and the hub can't
// be reached. The current registration (handle and tags) is kept in static fields.
package com.microsoft.windowsazure.messaging;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class NotificationHub {

    public static volatile String registeredHandle;
    public static volatile List<String> registeredTags = Collections.emptyList();

    public NotificationHub(String notificationHubPath, String connectionString, Context context) {
    }

    public String register(String pnsHandle, String... tags) {
        registeredTags = Arrays.asList(tags);
        registeredHandle = pnsHandle;
        return pnsHandle;
    }

    public void unregister() {
        registeredHandle = null;
        registeredTags = Collections.emptyList();
    }
}
