/*
 * Handles each incoming push. It fetches recent messages from PPSService; when one matches the
 * push's messageId, it saves that message through NoSQLHelper and posts a notification that opens
 * the voicemail or message screen. Otherwise it posts the push's own "message" text with a tap
 * action that opens SplashActivity. The same push also refreshes the launcher badge from the
 * unread total and broadcasts "update_main_screen". Network and storage work runs on the io
 * scheduler and delivers results on the main thread, so it completes after onReceive has returned.
 */
package com.dalberia.pps.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.microsoft.windowsazure.notifications.NotificationsHandler;
import com.dalberia.pps.R;
import com.dalberia.pps.data.local.NoSQLHelper;
import com.dalberia.pps.data.local.PreferencesHelper;
import com.dalberia.pps.data.remote.helpers.Mapper;
import com.dalberia.pps.data.remote.service.PPSService;
import com.dalberia.pps.models.PPS.Message;
import com.dalberia.pps.models.ui.MessageModel;
import com.dalberia.pps.ui.messages_message.MessagesMessageActivity;
import com.dalberia.pps.ui.messages_voicemail.MessagesVoicemailActivity;
import com.dalberia.pps.ui.splash.SplashActivity;

import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GCMNotificationHandler extends NotificationsHandler {

    public static final String TAG = "GCMNotificationHandler";
    /**
     * This id is used both by the notification builder and by the channel created on Android O and
     * later; both uses must share the same value for notifications to appear there.
     */
    private static final String NOTIFICATION_CHANNEL = "dalberia_channel";

    private static final String NOTIFICATION_NAME = "Dalberia";

    @Override
    public void onReceive(Context context, Bundle bundle) {
        // The service is built for each push from the stored preferences rather than kept between
        // pushes.
        PPSService ppsService = PPSService.Creator.newPPSService(context, new PreferencesHelper(context));
        ppsService.getMessages("", "", "", "5")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<Message>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // If the message fetch fails, the push's own "message" text is shown
                        // instead; if that text is absent, no notification is posted.
                        String nhMessage = bundle.getString("message");

                        if (nhMessage != null) {
                            sendNotification(context, nhMessage, null);
                        }
                    }

                    @Override
                    public void onNext(List<Message> messages) {
                        // The first fetched message whose id equals the push's messageId is saved
                        // and notified, and the method then returns. The plain-text fallback below
                        // runs only when the push has no messageId or none of the fetched messages
                        // match it.
                        String messageId = bundle.getString("messageId");
                        if (messageId != null) {
                            for (Message message : messages) {
                                if (message.MessageId() != null
                                        && message.MessageId().equals(messageId)) {
                                    sendNotification(context, message);
                                    return;
                                }
                            }
                        }
                        String text = bundle.getString("message");
                        if (text != null) {
                            sendNotification(context, text, null);
                        }
                    }
                });
        // Runs concurrently with the message fetch, so the badge may update before or after the
        // notification appears.
        getTotalUnreadNotificationCount(context);
        // Sent immediately, before either request above has completed.
        context.sendBroadcast(new Intent("update_main_screen"));
        super.onReceive(context, bundle);
    }

    @Override
    public void onRegistered(Context context, String registrationId) {
        super.onRegistered(context, registrationId);
    }

    @Override
    public void onUnregistered(Context context, String registrationId) {
        super.onUnregistered(context, registrationId);
    }

    /**
     * Empty text becomes "Message received". The default tap action opens SplashActivity in a new
     * task, and a non-null pendingIntent replaces it. Every call posts with notification id 0, so
     * a new push replaces the notification already showing rather than adding a second one.
     */
    private void sendNotification(Context context, String message, PendingIntent pendingIntent) {

        Intent intent = new Intent(context, SplashActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL)
                        .setContentTitle(context.getString(R.string.app_name))
                        .setContentText(message.length() < 1 ? "Message received" : message)
                        .setAutoCancel(true)
                        .setSmallIcon(R.drawable.ic_stat_notify_x)
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_stat_notify_y))
                        .setContentIntent(PendingIntent.getActivity(context, 0, intent, 0))
                        .setDefaults(NotificationCompat.DEFAULT_SOUND
                                | NotificationCompat.DEFAULT_VIBRATE
                                | NotificationCompat.DEFAULT_LIGHTS);
        if (pendingIntent != null) {
            mBuilder.setContentIntent(pendingIntent);
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // Notification channels exist only from API 26. Creating a channel whose id already
            // exists does not add a duplicate, so running this on every notification keeps just
            // the one channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL,
                        NOTIFICATION_NAME,
                        NotificationManager.IMPORTANCE_HIGH);

                notificationManager.createNotificationChannel(notificationChannel);
            }

            notificationManager.notify(0, mBuilder.build());
        }
    }

    private void sendNotification(Context context, Message message) {

        // The API message is mapped to the UI model and saved locally before anything is shown.
        // The notification is posted only from onNext, so a storage error means this message
        // produces no notification.
        MessageModel messageModel = Mapper.MessageModel(message);

        NoSQLHelper noSQLHelper = new NoSQLHelper(context);
        noSQLHelper.putMessage(messageModel)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<MessageModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(MessageModel messageModel1) {

                        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
                        Intent resultIntent;

                        // Voicemail messages open MessagesVoicemailActivity and all others open
                        // MessagesMessageActivity. addParentStack adds the parents declared in the
                        // manifest, so pressing Back from the opened screen moves up through the
                        // app instead of leaving it.
                        if (messageModel1.getIsVoicemailMessage()) {
                            resultIntent = new Intent(context, MessagesVoicemailActivity.class);
                            stackBuilder.addParentStack(MessagesVoicemailActivity.class);
                        } else {
                            resultIntent = new Intent(context, MessagesMessageActivity.class);
                            stackBuilder.addParentStack(MessagesMessageActivity.class);
                        }

                        stackBuilder.addNextIntent(resultIntent);
                        // Request code 0 with FLAG_UPDATE_CURRENT reuses a single PendingIntent
                        // and updates its extras to the newest intent.
                        PendingIntent pendingIntent =
                                stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
                        sendNotification(context, messageModel.getMessageText().length() < 1 ? "Message received" : messageModel.getMessageText(), pendingIntent);
                    }
                });


    }

    /**
     * Fetches the unread total and mirrors it on the launcher badge: a total of 3 shows 3, while 0
     * or a negative value removes the badge. Errors are ignored, so the badge stays as it was.
     */
    private void getTotalUnreadNotificationCount(final Context mContext) {
        PPSService ppsService = PPSService.Creator.newPPSService(mContext, new PreferencesHelper(mContext));
        ppsService.getTotalUnreadCount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Integer integer) {
                        if (integer < 1) {
                            ShortcutBadger.removeCount(mContext);
                        } else {
                            ShortcutBadger.applyCount(mContext, integer);
                        }
                    }
                });
    }
}
