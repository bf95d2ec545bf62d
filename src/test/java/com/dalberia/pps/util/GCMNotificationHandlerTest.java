/*
 * Feeds push payloads straight into GCMNotificationHandler.onReceive, then checks the notification
 * it posts, what a tap on it opens, and the side effects. For a message id the fake server lists,
 * the text comes from that message, and the tap opens the message or voicemail screen. An open
 * dashboard also refreshes its unread count. When the message fetch fails or the id is not
 * matched, the notification falls back to the push text or a default line and opens the splash.
 * The test also checks that a launcher badge broadcast and a main-screen update broadcast are
 * sent.
 */
package com.dalberia.pps.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.TextView;

import com.dalberia.pps.AppTestBase;
import com.dalberia.pps.R;
import com.dalberia.pps.ui.login.LoginActivity;
import com.dalberia.pps.ui.maindash.MainDashActivity;
import com.dalberia.pps.ui.messages_message.MessagesMessageActivity;
import com.dalberia.pps.ui.messages_voicemail.MessagesVoicemailActivity;
import com.dalberia.pps.ui.splash.SplashActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNotificationManager;

public class GCMNotificationHandlerTest extends AppTestBase {
    private static final String VOICEMAIL_ID = "65f5c7f8-a566-4e81-91f2-ed16440bbbab";

    private NotificationManager manager() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private ShadowNotificationManager notifications() {
        return shadowOf(manager());
    }

    /** Delivers a push as the notifications library does, and returns the notification it posts. */
    private Notification push(String messageId, String message) {
        // Clearing first makes the handler's notification the only one, so index 0 is the new one.
        manager().cancelAll();
        Bundle bundle = new Bundle();
        bundle.putString("messageId", messageId);
        bundle.putString("message", message);
        // The bundle carries the messageId and message keys. Each posted notification must use the
        // app name as its title.
        new GCMNotificationHandler().onReceive(app, bundle);
        waitFor("notification", () -> notifications().getNotification(0) != null);
        Notification n = notifications().getNotification(0);
        assertEquals(app.getString(R.string.app_name), n.extras.getString(Notification.EXTRA_TITLE));
        return n;
    }

    private static String text(Notification n) {
        return n.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    private static Intent opens(Notification n) {
        // The content PendingIntent may hold several intents. The last one is the screen the tap
        // shows.
        Intent[] intents = shadowOf(n.contentIntent).getSavedIntents();
        return intents[intents.length - 1];
    }

    @Test
    public void pushOfKnownMessageOpensItAndRefreshesOpenDashboard() {
        MainDashActivity dash = logIn();
        TextView unread = ((TabLayout) dash.findViewById(R.id.main_dash_tabs)).getTabAt(1).getCustomView()
                .findViewById(R.id.custom_tab_notification_mark);
        waitFor("unread messages", () -> "5".equals(unread.getText().toString()));
        // A deep copy of an existing message gets a new id and new text, so the server now holds
        // one more message. The lock keeps the server thread from reading the list mid-change.
        JsonObject m = server.state.messages.get(0).deepCopy();
        m.addProperty("MessageId", "b3f0c8de-8a52-4f5e-9d1c-3c1f0f6a2e11");
        m.addProperty("MessageDate", "2024-05-21T09:00:00.000");
        m.addProperty("MessageText", "Can you confirm Thursday's delivery?");
        synchronized (server.state) {
            server.state.messages.add(m);
        }

        // The notification text is the fetched message text, not the push's own text. The open
        // dashboard's unread count must rise from 5 to 6.
        Notification n = push("b3f0c8de-8a52-4f5e-9d1c-3c1f0f6a2e11", "New message");
        assertEquals("Can you confirm Thursday's delivery?", text(n));
        waitFor("dashboard refresh", () -> "6".equals(unread.getText().toString()));
        Intent target = opens(n);
        assertEquals(MessagesMessageActivity.class.getName(), target.getComponent().getClassName());
        // Building the message screen from the notification's intent must show the pushed
        // message's text.
        MessagesMessageActivity screen = Robolectric.buildActivity(MessagesMessageActivity.class, target).setup().get();
        TextView shown = screen.findViewById(R.id.single_message_textview);
        waitFor("message shown", () -> "Can you confirm Thursday's delivery?".equals(shown.getText().toString()));

        // A voicemail id gives text naming the caller and opens the voicemail screen.
        n = push(VOICEMAIL_ID, "New voicemail");
        assertEquals("Voicemail from Lucy Grant", text(n));
        assertEquals(MessagesVoicemailActivity.class.getName(), opens(n).getComponent().getClassName());
    }

    @Test
    public void pushOfUnknownMessageShowsItsTextOpensAppAndSetsBadge() {
        // Registers a receiver for the badge count action with the package manager, so the badge
        // has a launcher to go to.
        ComponentName launcher = new ComponentName("com.example.launcher", "com.example.launcher.BadgeReceiver");
        shadowOf(app.getPackageManager()).addReceiverIfNotPresent(launcher);
        shadowOf(app.getPackageManager()).addIntentFilterForReceiver(launcher,
                new IntentFilter("android.intent.action.BADGE_COUNT_UPDATE"));
        // Logs in without opening a dashboard. A started activity shows the session is stored.
        LoginActivity login = enterLogin(USER, PASSWORD);
        waitFor("login", () -> shadowOf(login).peekNextStartedActivity() != null);

        // For this id, the push's own text is shown and the tap opens the splash.
        Notification n = push("00000000-0000-0000-0000-000000000000", "You have a new message");
        assertEquals("You have a new message", text(n));
        assertEquals(SplashActivity.class.getName(), opens(n).getComponent().getClassName());
        // badge_count must reach 11, and an update_main_screen broadcast must also be sent.
        waitFor("launcher badge", () -> shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(i -> i.getIntExtra("badge_count", -1) == 11));
        assertTrue(shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(i -> "update_main_screen".equals(i.getAction())));

        // With the messages fetch failing, even the voicemail id falls back. An empty push text
        // gives the default "Message received".
        server.failPath("/mobile/v1/Messages", 500);
        n = push(VOICEMAIL_ID, "");
        assertEquals("Message received", text(n));
        assertEquals(SplashActivity.class.getName(), opens(n).getComponent().getClassName());
    }
}
