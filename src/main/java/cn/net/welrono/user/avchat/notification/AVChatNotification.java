/*
 * Posts and cancels the call's two notifications. The constructor takes the application context
 * and, on Android 8 and later, creates the one channel both use; init then sets the name shown in
 * them. Call init before either active method, since displayName is concatenated into the text and
 * a null shows as "null", as in "null的未接来电". Both posts go through build, which wraps the intent
 * in a PendingIntent and picks the icon from the AVChatKit options.
 */
package cn.net.welrono.user.avchat.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import cn.net.welrono.user.avchat.AVChatKit;

import com.netease.nim.avchatkit.config.AVChatOptions;

/**
 * The call's notifications: "in a call" while the call screen is in the background (tapping it
 * brings the app back), and a missed call, which opens the options' entrance screen.
 */
public class AVChatNotification {
    /**
     * The notifications on Android 8 and later need this channel to exist before notify, which the
     * constructor ensures.
     */
    private static final String CHANNEL_ID = "avchat";
    /**
     * Also passed as the PendingIntent request code in build, so each notification keeps its own
     * pending intent.
     */
    private static final int CALLING_NOTIFY_ID = 111;
    private static final int MISS_CALL_NOTIFY_ID = 112;

    private final Context context;
    private final NotificationManager notificationManager;
    private String account;
    /**
     * Title of both notifications and part of their text.
     */
    private String displayName;

    public AVChatNotification(Context context) {
        // The application context, so this object doesn't keep an Activity from being freed.
        this.context = context.getApplicationContext();
        notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26; below that NotificationCompat ignores the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "视频通话", NotificationManager.IMPORTANCE_HIGH));
        }
    }

    public void init(String account, String displayName) {
        this.account = account;
        this.displayName = displayName;
    }

    public void activeCallingNotification(boolean active) {
        if (!active) {
            notificationManager.cancel(CALLING_NOTIFY_ID);
            return;
        }
        // The app's launch intent, so a tap brings the app back instead of opening a given screen;
        // it is null when the package has no launcher activity, and then nothing is posted.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            return;
        }
        notificationManager.notify(CALLING_NOTIFY_ID, build("正在与" + displayName + "视频通话", intent, true));
    }

    public void activeMissCallNotification(boolean active) {
        if (!active) {
            notificationManager.cancel(MISS_CALL_NOTIFY_ID);
            return;
        }
        AVChatOptions options = AVChatKit.getAvChatOptions();
        // Without options set by AVChatKit.init, or without an entrance screen, no missed-call
        // notice is posted.
        if (options == null || options.entranceActivity == null) {
            return;
        }
        Intent intent = new Intent(context, options.entranceActivity);
        notificationManager.notify(MISS_CALL_NOTIFY_ID, build(displayName + "的未接来电", intent, false));
    }

    private android.app.Notification build(String text, Intent intent, boolean ongoing) {
        // Needed because the activity is started from outside an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_UPDATE_CURRENT lets a repost update the earlier pending intent of the same request
        // code rather than keep its old extras.
        PendingIntent pending = PendingIntent.getActivity(context, ongoing ? CALLING_NOTIFY_ID : MISS_CALL_NOTIFY_ID, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AVChatOptions options = AVChatKit.getAvChatOptions();
        // A non-zero icon from the options wins; otherwise the app's own icon is used.
        int icon = options != null && options.notificationIconRes != 0 ? options.notificationIconRes : context.getApplicationInfo().icon;
        // The calling notice is ongoing, so it can't be swiped away and stays after a tap; the
        // missed call clears itself when tapped.
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(displayName)
                .setContentText(text)
                .setContentIntent(pending)
                .setOngoing(ongoing)
                .setAutoCancel(!ongoing)
                .build();
    }
}
