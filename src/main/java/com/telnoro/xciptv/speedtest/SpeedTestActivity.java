package com.telnoro.xciptv.speedtest;

import speed.SpeedTestThread;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import com.telnoro.xciptv.R;
import com.telnoro.xciptv.util.Methods;

import java.text.DecimalFormat;
import java.util.HashSet;

import listeners.SpeedTestClickListener;

import stringkit.StringDecoder;

public class SpeedTestActivity extends Activity {
	public final SpeedTestActivity activity = SpeedTestActivity.this;
	public HashSet completedTests;
	public SpeedTestThread speedTestThread = null;
	public static int testRound;
	public static int currentTestId;

	/**
	 * Maps a speed in Mbps to a gauge angle piecewise. For example, 20 Mbps gives 90 + (20 - 10) *
	 * 3 = 120, and 100 Mbps gives 240. Above 100 the needle stays at 240, and negative input gives
	 * a negative angle.
	 */
	public static int speedToAngle(final double speedMbps) {
		if (speedMbps <= 1) {
			return (int) (speedMbps * 30);
		} else if (speedMbps <= 10) {
			// This branch multiplies the full speed, not speed - 1, so 1.01 Mbps gives 36 while 1
			// Mbps gives 30.
			return 30 + (int) ((speedMbps) * 6);
		} else if (speedMbps <= 30) {
			return 90 + (int) ((speedMbps - 10) * 3);
		} else if (speedMbps <= 50) {
			return 150 + (int) ((speedMbps - 30) * 1.5);
		} else if (speedMbps <= 100) {
			return 180 + (int) ((speedMbps - 50) * 1.2);
		} else {
			return 240;
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_speed_test);

		final ImageView imgBackLive = findViewById(R.id.imgBackLive);

		if (Methods.useRoundedBackground(activity)) {
			imgBackLive.setBackgroundResource(R.drawable.ripple_bg_btn_rounded_default);
		} else {
			imgBackLive.setBackgroundResource(R.drawable.ripple_bg_minus);
		}
		final Button btnUploadTest = findViewById(R.id.btnUploadTest);

		final DecimalFormat speedFormat = new DecimalFormat(StringDecoder.decode("ScKit-467c9fb9e2e836047cd10334e4b208cd", "ScKit-800b4bd82740ec0e"));

		btnUploadTest.setText(activity.getString(R.string.start_test));
		completedTests = new HashSet();

		btnUploadTest.setOnClickListener(new SpeedTestClickListener(this, btnUploadTest, speedFormat, 7));
	}

	@Override
	public final void onResume() {
		super.onResume();
		// onResume also runs right after onCreate, so this is the first launch's one thread too.
		speedTestThread = new SpeedTestThread();
		speedTestThread.start();
	}
}
