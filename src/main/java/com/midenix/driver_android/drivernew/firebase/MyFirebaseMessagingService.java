/*
 * Receives push messages, stores refreshed messaging tokens in shared preferences, and turns each
 * incoming message into a system notification. onMessageReceived extracts an order id, a sound
 * flag and the body text and passes them to sendNotification. That method builds the tap intent,
 * ensures the channel exists on newer Android versions, posts the notification and may play an
 * extra bundled sound. Injection in onCreate must fill the preferences before any token callback
 * writes to them.
 */
package com.midenix.driver_android.drivernew.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.midenix.driver_android.R;
import com.midenix.driver_android.drivernew.features.home.HomeActivity;

import dagger.android.AndroidInjection;

import java.util.Date;

import javax.inject.Inject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "SOLODriver";
    /**
     * Package-private so the member injector in this package can assign it directly.
     */
    @Inject
    SharedPreferences sharedPref;

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate so the preferences exist before any messaging
        // callback can use them.
        AndroidInjection.inject(this);
        super.onCreate();

    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        sharedPref.edit().putString("FIREBASE_TOKEN", token).apply();

    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {

            Log.e(TAG, "MessagesA: " + remoteMessage.getData());
            String orderID = null;
            // The order id comes only from the data payload and stays null without one, which
            // selects the empty fallback intent in sendNotification.
            if (remoteMessage.getData().size() > 0) {
                orderID = remoteMessage.getData().get("order_id");
            }

            // Only the presence of a non-null value under this key matters; its content is never
            // read.
            boolean hasSound = remoteMessage.getData().get("sound") != null;

            // A notification payload's body takes precedence over the data entry named body, which
            // may itself be null.
            if (remoteMessage.getNotification() != null) {
                sendNotification(remoteMessage.getNotification().getBody(), orderID, hasSound);
            } else {
                sendNotification(remoteMessage.getData().get("body"), orderID, hasSound);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void playNotificationSound() {
        try {
            // Raw sound resource bundled with the app
            Uri notification = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.notification_sound);
            Ringtone r = RingtoneManager.getRingtone(this, notification);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendNotification(String messageBody, String orderId, boolean hasSound) {
        Intent intent;

        intent = new Intent(this, HomeActivity.class);
        // With an order id, the home activity opens in a fresh, cleared task carrying the id and a
        // hasOrderID flag.
        if (orderId != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("orderID", orderId);
            intent.putExtra("hasOrderID", true);
        } else {
            intent = new Intent();
        }
        // Every notification uses request code 0, so FLAG_UPDATE_CURRENT puts the newest extras
        // into the one shared PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        String channelID = createNotificationChannel(this, defaultSoundUri);

        // The vibration pattern alternates 500 ms off and on periods; setDefaults(0) keeps system
        // defaults from replacing the explicit sound, vibration and lights.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelID)
                .setContentTitle("SOLO Driver")
                .setContentText(messageBody)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody))
                .setSmallIcon(getNotificationIcon())
                .setVibrate(new long[]{500, 500, 500, 500, 500, 500, 500, 500, 500})
                .setAutoCancel(true)
                .setDefaults(0) // IMPT NEED TO IGNORE THE DEFAULT SETTINGS
                .setSound(defaultSoundUri)
                .setTicker(messageBody)
                .setLights(getResources().getColor(R.color.colorAccent), 100, 1900)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setAutoCancel(true);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Date now = new Date(System.currentTimeMillis());
        // Divides milliseconds down to seconds and takes the remainder by Integer.MAX_VALUE so the
        // int cast cannot overflow. For example, 5,000,000,000,000 ms becomes 5,000,000,000 s, and
        // subtracting 2 × 2,147,483,647 gives 705,032,706. Two messages arriving in the same
        // second share an ID, so the later replaces the earlier.
        long notificationID = (now.getTime() / 1000L) % Integer.MAX_VALUE;
        notificationManager.notify((int) notificationID, notificationBuilder.build());
        if (hasSound) {
            playNotificationSound();
        }

    }

    /**
     * On API 26 and above, registers a high-importance, vibrating channel with a fixed id and
     * returns that id. On older versions it returns null, which the compat builder ignores.
     */
    public static String createNotificationChannel(Context context, Uri soundUri) {
        String channelId = null;
// NotificationChannels are required for Notifications on O (API 26) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
// The user-visible name of the channel.
            Log.e("AAAAAChannel", "AAAA");
            CharSequence channelName = "SoloDriver";
// The user-visible description of the channel.
            String channelDescription = "SoloDriver Alert";
            int channelImportance = NotificationManager.IMPORTANCE_HIGH;
            boolean channelEnableVibrate = true;
            channelId = "driver_solo_channel_id";
// Initializes NotificationChannel.
            NotificationChannel notificationChannel =
                    new NotificationChannel
                            (channelId, channelName, channelImportance);
            notificationChannel.setDescription(channelDescription);
            notificationChannel.enableVibration(channelEnableVibrate);
// Adds NotificationChannel to system. Attempting to create an
// existing notification
// channel with its original values performs no operation, so it's
// safe to perform the
// below sequence.
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService
                            (Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel
                    (notificationChannel);

        }

        return channelId;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private int getNotificationIcon() {

        return R.drawable.ic_white;
    }
}
