/*
 * Posts a status-bar notification through the application context; show turns a string resource id
 * into the title and passes it to showNotification. Tapping the notification fires the given
 * PendingIntent and clears it.
 */
package in.kaka.lib.manager;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.support.v7.app.NotificationCompat;

import in.kaka.lib.AppRes;
import in.kaka.lib.BaseApplication;

import java.util.Random;

public class NotificationHelper {
    /**
     * The int parameter is a string resource id used as the title; the String parameter becomes
     * the body text.
     */
    public static void show(int message, String context, PendingIntent intent) {
        String title = BaseApplication.getInstance().getString(message);
        showNotification(title, context, intent);
    }

    public static void showNotification(String title, String message, PendingIntent intent) {
        Context context = BaseApplication.getInstance();
        // Looks up a drawable named kaka_logo in the host app's own package; getIdentifier returns
        // 0 when none exists, and the library's own logo is used instead.
        int smallIcon = context.getResources().getIdentifier("kaka_logo", "drawable", context.getPackageName());
        Notification notification = new NotificationCompat.Builder(BaseApplication.getInstance()).setTicker(title)
            .setContentTitle(title)
            .setContentText(message)
            .setContentIntent(intent)
            .setWhen(System.currentTimeMillis())
            .setSmallIcon(smallIcon == 0 ? AppRes.Drawable.kaka_product_logo : smallIcon)
            .setAutoCancel(true)
            .build();

        // A random id gives each notification its own slot, so new ones do not replace older ones.
        // Each Random gets its own seed, even for two calls in the same millisecond.
        Random random = new Random();
        int id = random.nextInt();
        getNotificationManager().notify(id, notification);
    }

    public static NotificationManager getNotificationManager() {
        return (NotificationManager) BaseApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
