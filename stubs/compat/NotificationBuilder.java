/* Stand-in for androidx NotificationCompat.Builder under its shrunk field names. */
package compat;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class NotificationBuilder {
    private static final int MAX_LENGTH = 5 * 1024;
    private final Context context;
    private final String channelId;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public final Notification notification = new Notification();

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public static CharSequence limitLength(CharSequence text) {
        return text != null && text.length() > MAX_LENGTH ? text.subSequence(0, MAX_LENGTH) : text;
    }

    /**
     * Only icon is read from notification; AndroidX also copies its other fields, such as flags,
     * into the result.
     */
    public Notification build() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setContentTitle(contentTitle).setContentText(contentText).setContentIntent(contentIntent);
        if (notification.icon != 0) {
            builder.setSmallIcon(notification.icon);
        }
        return builder.build();
    }
}
