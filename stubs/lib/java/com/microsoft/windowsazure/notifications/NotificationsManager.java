// Stand-in for the Azure notifications handler library (not served here; its push service can't be
// reached). Keeps the handler class; a push is delivered by calling the handler's onReceive.
package com.microsoft.windowsazure.notifications;

import android.content.Context;

public class NotificationsManager {

    public static volatile String senderId;
    public static volatile Class<? extends NotificationsHandler> handlerClass;

    public static void handleNotifications(Context context, String gcmAppId,
                                           Class<? extends NotificationsHandler> notificationsHandler) {
        senderId = gcmAppId;
        handlerClass = notificationsHandler;
    }
}
