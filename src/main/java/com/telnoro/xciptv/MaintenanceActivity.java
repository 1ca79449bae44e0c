/*
 * Shows an account status screen. onCreate fills one text view from two extras of the launching
 * intent and another from two stored preference values, picks the logo by Methods.isPlayerMode,
 * and wires the close button, after applying extra window flags on Android P and later. Each time
 * the window regains focus, the status and navigation bars are hidden again: through the insets
 * controller on Android R and later, or through system UI flags before that.
 */
package com.telnoro.xciptv;

import compat.WindowFlagHelper;

import insets.InsetsHelper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnoro.xciptv.util.Config;
import com.telnoro.xciptv.util.Methods;

import listeners.ButtonClickListener;

import stringkit.StringDecoder;

public class MaintenanceActivity extends Activity {

    /**
     * Self reference, passed wherever a Context or this activity is needed, such as the Methods
     * checks.
     */
    public final MaintenanceActivity activity = this;
    public Button close;
    public SharedPreferences sharedPreferences;
    public TextView status, info;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance);
        // getAttributes hands back the window's parameters; after WindowFlagHelper changes them,
        // setAttributes is what makes the window apply the change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            WindowFlagHelper.applyFlags(lp);
            getWindow().setAttributes(lp);
        }
        ImageView logo = findViewById(R.id.logo);
        if (Methods.isPlayerMode(activity)) {
            logo.setBackgroundResource(R.drawable.logo_new);
        } else {
            logo.setBackgroundResource(R.drawable.logo);
        }
        // Opens the private preferences file named by Config.BUNDLE_ID, the same file
        // OtherSettingsActivity reads.
        sharedPreferences = getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE);
        close = findViewById(R.id.close);
        status = findViewById(R.id.status);
        info = findViewById(R.id.info);
        // The launching intent must carry extras. With none, extras is null and the next line
        // throws.
        Bundle extras = getIntent().getExtras();
        // The text is built from the first extra, a separator, the expirationDate label, another
        // separator, and the second extra passed through Methods.reformatDate. If the first extra
        // is missing, the word null appears in its place.
        info.setText(extras.getString(StringDecoder.decode("ScKit-eebdf350dc32b5929188d351a60d8a66", "ScKit-29921efe45550fb4")) + StringDecoder.decode("ScKit-3a7fc4a856a128a4a6aea366cf6ca17a", "ScKit-29921efe45550fb4") + getString(R.string.expirationDate) + StringDecoder.decode("ScKit-bdad11ec3bb4850b6dec7cd114d43cb0", "ScKit-29921efe45550fb4") + Methods.reformatDate(extras.getString(StringDecoder.decode("ScKit-056875d113f1a2e08b0dc5726870ac1c", "ScKit-9dde3aa46ea65759"))));
        // A preference key that was never stored returns the null default, which string
        // concatenation prints as null.
        status.setText(sharedPreferences.getString(StringDecoder.decode("ScKit-769c73d22814812053a78f01d517e6bc", "ScKit-9dde3aa46ea65759"), null) + StringDecoder.decode("ScKit-be40b2318cc035c9bd578a7610f2fe3c", "ScKit-9dde3aa46ea65759") + sharedPreferences.getString(StringDecoder.decode("ScKit-e25f80298f3fe254c3ea6f6b2f264c86", "ScKit-9dde3aa46ea65759"), null));
        close.setOnClickListener(new ButtonClickListener(this, 10));
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // The bars are hidden unless these checks report the device as both an emulator and a
            // television, so a phone emulator or a real TV still gets full screen.
            if (!Methods.isEmulatorDevice() || !Methods.isTelevision(activity)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    InsetsHelper.prepareWindow(getWindow());
                    // getInsetsController can return null; in that case the bars are left as they
                    // are.
                    if (getWindow().getInsetsController() != null) {
                        getWindow().getInsetsController().hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                        InsetsHelper.finishInsets(getWindow().getInsetsController());
                    }
                } else {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                    // IMMERSIVE keeps the bars hidden until the user swipes from an edge. The
                    // LAYOUT flags let content extend under where the bars were, so the layout
                    // does not jump when they reappear.
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
                }
            }
        }
    }

}
