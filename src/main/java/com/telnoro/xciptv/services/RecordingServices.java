/*
 * Runs a foreground service that shows a notification opening RecordsActivity, and schedules a
 * StopRunnable 15 seconds after each start command. onStartCommand creates the notification
 * channel (API 26 and up), builds the pending intent and the notification, then enters the
 * foreground. onDestroy cancels the handler's pending callbacks and then calls releaseResources.
 * The service returns START_STICKY and offers no binding, since onBind returns null.
 */
package com.telnoro.xciptv.services;

import compat.NotificationBuilder;

import runnables.StopRunnable;

import data.AppStorage;

import notification.ChannelFactory;
import notification.NotificationHelper;

import settings.AppSettings;

import system.ServiceHelper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import com.telnoro.xciptv.R;
import com.telnoro.xciptv.RecordsActivity;

import java.util.ArrayList;

import org.videolan.libvlc.MediaPlayer;

import stringkit.StringDecoder;

public class RecordingServices extends Service {

	public final RecordingServices serviceInstance = RecordingServices.this;

	public static final int DEFAULT_ZERO = 0;

	public MediaPlayer mediaPlayer = null;
	public String streamUrl;
	public String channelName;
	public String outputPath;
	public AppStorage recordingHelper;
	public String recordingName;
	public ArrayList pendingRecordings;
	public ArrayList activeRecordings = new ArrayList();

	public final Handler handler = new Handler();
	/**
	 * Delay in milliseconds before each posted StopRunnable runs, so 15000 gives 15 seconds.
	 */
	public final int stopDelayMillis = 15000;
	public StopRunnable stopRunnable;

	/**
	 * Sets the three stream fields to empty strings rather than null and stores false under a
	 * boolean setting. The player is released only when one was assigned, because mediaPlayer
	 * starts as null.
	 */
	public final void releaseResources() {
		streamUrl = "";
		channelName = "";
		outputPath = "";
		AppSettings.getInstance().putBoolean(StringDecoder.decode("ScKit-79623df2ec0c480ce379ba6e1efc38de113ffd2edc3cb3f8dd6235a60164b64c", "ScKit-75297e9397fef26f"), false);

		if (mediaPlayer != null) {
			mediaPlayer.release();
		}
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Removing every pending stop before releasing means no delayed callback can run after
		// the service is destroyed.
		handler.removeCallbacksAndMessages(null);
		releaseResources();
	}

	@Override
	public final IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public final int onStartCommand(Intent intent, int flags, int startId) {

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel serviceChannel = ChannelFactory.createChannel();
			NotificationManager manager = (NotificationManager) ServiceHelper.getSystemService(this);
			manager.createNotificationChannel(serviceChannel);
		}

		Intent notificationIntent = new Intent(this, RecordsActivity.class);

		PendingIntent pendingIntent;

		// Set FLAG_IMMUTABLE for Android 12
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			pendingIntent = PendingIntent.getActivity(this, DEFAULT_ZERO, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
		} else {
			// Below API 31, FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with the same
			// request code 0 before this one is created.
			pendingIntent = PendingIntent.getActivity(this, DEFAULT_ZERO,
					notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);
		}

		NotificationBuilder notificationBuilder = new NotificationBuilder(this,
				StringDecoder.decode("ScKit-4bcf6a827e0cddeed32358ab847cc27ce5c4711285573a423fb912f088679706ee2a7a9bd823dfb270b07af69c08ece8", "ScKit-75297e9397fef26f"));
		notificationBuilder.contentTitle = NotificationBuilder.limitLength(StringDecoder.decode("ScKit-431542e7371b47fd28ea0dc47e89c4c80abf121ad08a2e2eb92a9dc0cdd8c3f7", "ScKit-75297e9397fef26f"));
		notificationBuilder.contentText = NotificationBuilder.limitLength(StringDecoder.decode("ScKit-f765a5c07e00ff0a00f574d7568a83eeb57eff4c7b3210929edc5e41333e9016", "ScKit-1fb70c283af88566"));
		notificationBuilder.notification.icon = R.drawable.ic_shutter_blue;
		notificationBuilder.contentIntent = pendingIntent;
		Notification notification = notificationBuilder.build();

		// From API 34 the foreground start goes through NotificationHelper. Older versions call
		// startForeground directly with notification id 1.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
			NotificationHelper.startForeground(this, notification);
		} else {
			startForeground(1, notification);
		}

		// Each start command creates and posts a new StopRunnable without removing the previous
		// one; onDestroy cancels them all.
		stopRunnable = new StopRunnable(this, 12);
		handler.postDelayed(stopRunnable, stopDelayMillis);
		return START_STICKY;
	}

}
