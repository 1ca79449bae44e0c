/*
 * Static one-call wrappers that forward to platform members: time conversions, starting a
 * foreground service, the configuration color mode, the output and preferred color-space fields of
 * BitmapFactory.Options, notification channels and builders, receiver registration and instant-app
 * checks. No state is kept; each method reads, writes or calls a member of the object it is given,
 * so a null argument throws NullPointerException. The channel helpers use two encoded channel ids.
 * Lookup and creation share one id, and default creation and the builder's default id share the
 * other.
 */
package com.telnoro.xciptv.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

import java.time.Duration;
import java.time.Instant;
import java.util.Date;

import receivers.AppBroadcastReceiver;

import stringkit.StringDecoder;

/* Thin wrappers around newer platform APIs. */
public abstract class ApiCompat {

    /**
     * Duration.toMillis throws ArithmeticException when the millisecond count does not fit in a
     * long.
     */
    public static long durationToMillis(Duration duration) { return duration.toMillis(); }

    /**
     * Like durationToMillis, this throws ArithmeticException when the instant is too far from the
     * epoch to fit in a long of milliseconds.
     */
    public static long instantToEpochMillis(Instant instant) { return instant.toEpochMilli(); }

    public static void startForegroundService(Context context, Intent intent) {
        // The platform expects the started service to call startForeground shortly after, or it
        // stops the service.
        context.startForegroundService(intent);
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }

    public static Instant dateToInstant(Date date) { return date.toInstant(); }

    public static Bitmap.Config getOutConfig(BitmapFactory.Options options) { return options.outConfig; }

    public static ColorSpace getOutColorSpace(BitmapFactory.Options options) { return options.outColorSpace; }

    public static void clearOutConfig(BitmapFactory.Options options) { options.outConfig = null; }

    public static void clearOutColorSpace(BitmapFactory.Options options) { options.outColorSpace = null; }

    public static int getColorMode(Configuration configuration) { return configuration.colorMode; }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }

    public static NotificationChannel findNotificationChannel(NotificationManager notificationManager) {
        // Uses the same encoded arguments as createNotificationChannel, so it looks up the channel
        // that method builds; the platform returns null if that channel was never registered.
        return notificationManager.getNotificationChannel(StringDecoder.decode("ScKit-c1a5184a019ff07e1ac8db27483c952a15cafef5c6be445ab05c3d573bfd320419404af02500042f61087671f838bfd0", "ScKit-1e58c5eb5dec0875"));
    }

    public static NotificationChannel createDefaultChannel(String channelName) {
        // Only builds the channel object; it takes effect once passed to
        // NotificationManager.createNotificationChannel. Its id arguments match
        // setDefaultChannelId, so notifications built through that method post to this channel.
        return new NotificationChannel(StringDecoder.decode("ScKit-2ba8e160234247fb3f5b1ccc18428915", "ScKit-1e58c5eb5dec0875"), channelName, NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel createNotificationChannel(String channelName) {
        return new NotificationChannel(StringDecoder.decode("ScKit-c1a5184a019ff07e1ac8db27483c952a15cafef5c6be445ab05c3d573bfd320419404af02500042f61087671f838bfd0", "ScKit-1e58c5eb5dec0875"), channelName, NotificationManager.IMPORTANCE_HIGH);
    }

    public static void setDefaultChannelId(Notification.Builder builder) {
        builder.setChannelId(StringDecoder.decode("ScKit-2ba8e160234247fb3f5b1ccc18428915", "ScKit-1e58c5eb5dec0875"));
    }

    public static void setChannelId(Notification.Builder builder, String channelId) {
        builder.setChannelId(channelId);
    }

    public static void setChannelName(NotificationChannel channel, String name) {
        channel.setName(name);
    }

    public static void setShortcutId(Notification.Builder builder, String shortcutId) {
        builder.setShortcutId(shortcutId);
    }

    public static CharSequence getChannelName(NotificationChannel channel) {
        return channel.getName();
    }

    public static Intent registerReceiver(Context context, AppBroadcastReceiver receiver, IntentFilter filter, int flags) {
        // The flags argument goes straight to the platform call; the result is the first sticky
        // intent matching the filter, or null when none exists.
        return context.registerReceiver(receiver, filter, flags);
    }

    public static boolean isInstantApp(PackageManager packageManager) {
        return packageManager.isInstantApp();
    }

    public static boolean isInstantAppPackage(PackageManager packageManager, String packageName) {
        return packageManager.isInstantApp(packageName);
    }
}
