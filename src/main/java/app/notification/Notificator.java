package app.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

/**
 * Posts the app's notifications: holds the application context and the notification manager, and
 * makes sure the "App channel" channel that the reminder posts on exists.
 */
public final class Notificator {
    public static final String CHANNEL_ID = "App channel";

    public final Context context;
    public final NotificationManagerCompat manager;

    public Notificator(Context context) {
        this.context = context.getApplicationContext();
        this.manager = NotificationManagerCompat.from(this.context);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT));
        }
    }
}
