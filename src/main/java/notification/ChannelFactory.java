/*
 * Builds the recording service's notification channel; the decoded id serves as both the channel
 * id and its user-visible name.
 */
package notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import stringkit.StringDecoder;

/** The recording service's notification channel, under the id its notification names. */
public final class ChannelFactory {

    private ChannelFactory() {}

    public static NotificationChannel createChannel() {
        String id = StringDecoder.decode("ScKit-4bcf6a827e0cddeed32358ab847cc27ce5c4711285573a423fb912f088679706ee2a7a9bd823dfb270b07af69c08ece8", "ScKit-75297e9397fef26f");
        // Low importance lets the notification appear without sound.
        return new NotificationChannel(id, id, NotificationManager.IMPORTANCE_LOW);
    }
}
