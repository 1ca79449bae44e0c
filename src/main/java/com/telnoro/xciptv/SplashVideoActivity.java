/*
 * Plays a bundled splash video full-screen in landscape and then hands off to SplashActivity. The
 * hand-off happens either when playback completes or when setting up playback throws. Whenever the
 * window gains focus, the status and navigation bars are hidden, except on a device that Methods
 * reports as both an emulator and a television.
 */
package com.telnoro.xciptv;

import insets.InsetsHelper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.telnoro.xciptv.util.Methods;

import stringkit.StringDecoder;

public class SplashVideoActivity extends Activity {

    public VideoView videoView;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // The landscape request is made before super.onCreate and before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_video);

        videoView = findViewById(R.id.videoView);

        // Create LayoutParams with desired dimensions and layout rules
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);

        // Align the VideoView to the top, left and right of its parent
        params.addRule(RelativeLayout.ALIGN_TOP);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        // Set the LayoutParams for the VideoView
        videoView.setLayoutParams(params);

        try {
            //set the uri of the video to be played
            Uri uri = Uri.parse(StringDecoder.decode("ScKit-d669b4564e191f6576ad561a109d17c4951dab7dbddc7ba27526a9a9404e625c", "ScKit-53eb8885252595da") + SplashVideoActivity.this.getPackageName() + StringDecoder.decode("ScKit-04ab2d808945bcd4d3f960ac4527245f", "ScKit-53eb8885252595da") + R.raw.video_splash);
            videoView.setVideoURI(uri);

            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    startActivity(new Intent(SplashVideoActivity.this, SplashActivity.class));
                    // Finishing the splash removes it from the back stack, so Back from
                    // SplashActivity does not replay the video.
                    finish();
                }
            });

            videoView.start();
        } catch (Exception e) {
            // Only exceptions thrown synchronously while the URI is built or playback is set up
            // reach this branch. In that case the video is skipped and the same hand-off as on
            // completion happens.
            startActivity(new Intent(SplashVideoActivity.this, SplashActivity.class));
            finish();
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // This runs on each focus gain, because leaving and returning to the activity can bring
        // the system bars back.
        if (hasFocus && !(Methods.isEmulatorDevice() && Methods.isTelevision(this))) {
            // On API 30 and later, the bars are hidden through the WindowInsetsController. Older
            // versions fall back to the system UI visibility flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                InsetsHelper.configureWindow(getWindow());
                if (getWindow().getInsetsController() != null) {
                    int statusBars = WindowInsets.Type.statusBars();
                    int navBars = WindowInsets.Type.navigationBars();
                    getWindow().getInsetsController().hide(statusBars | navBars);
                    InsetsHelper.configureInsetsController(getWindow().getInsetsController());
                }
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                // setSystemUiVisibility replaces the whole flag set, so this call's flags are the
                // ones left in effect.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
        }
    }
}
