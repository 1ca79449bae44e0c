/*
 * Shows a settings menu. onCreate applies window flags on Android P and later, picks the logo, and
 * fills a list from one of two label arrays chosen by a stored code, with clicks going to
 * ListItemClickListener. onResume sets the stored language as the default locale and writes it
 * into the base context's resource configuration.
 */
package com.telnoro.xciptv;

import compat.WindowFlagHelper;

import ui.TextListAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;

import com.telnoro.xciptv.util.Config;
import com.telnoro.xciptv.util.Methods;

import browser.ListItemClickListener;

import java.util.Locale;

import stringkit.StringDecoder;

public class OtherSettingsActivity extends Activity {

    public String[] items = null;
    public final OtherSettingsActivity activity = this;
    public SharedPreferences sharedPreferences;
    public ListView settingsList;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_settings);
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
        Context context = OtherSettingsActivity.this;
        sharedPreferences = context.getSharedPreferences(Config.BUNDLE_ID, MODE_PRIVATE);
        settingsList = findViewById(R.id.list);
        // The stored code must exist before this screen opens: if the key is absent, getString
        // returns null and equals throws.
        String activeCode = sharedPreferences.getString(StringDecoder.decode("ScKit-96215f8b1f0e226d91d828532472a5a6", "ScKit-76052112d80044fc"), null);
        // The two arrays match except that the else branch adds read_privacy_policy after setCode.
        // The first has 12 entries with expert_code at position 5; the second has 13 with
        // expert_code at 6, so every later position shifts by one for the click listener.
        if (activeCode.equals(StringDecoder.decode("ScKit-470a02db6aed9be14aaa0a4f7d79208c", "ScKit-76052112d80044fc"))) {
            items = new String[]{context.getString(R.string.resources), getString(R.string.externalSupport), StringDecoder.decode("ScKit-cb629beab90360460bd95f9683138c2d", "ScKit-76052112d80044fc"), getString(R.string.getHelp), getString(R.string.setCode), getString(R.string.expert_code), getString(R.string.crashLogs), getString(R.string.backupUserData), getString(R.string.deleteUserData), StringDecoder.decode("ScKit-49f0bfda73a39aedee8a7d46e6a0c1a8366e8e85260e36a59cd4fad38cfb122b", "ScKit-76052112d80044fc"), StringDecoder.decode("ScKit-24429225cf63c97621451bc7575827fa", "ScKit-76052112d80044fc"), StringDecoder.decode("ScKit-c8b574ae4f625e26d59c6142550729c30b0cce2f197e62ab6edb8d16bf0a4ed4", "ScKit-76052112d80044fc")
            };
        } else {
            items = new String[]{context.getString(R.string.resources), getString(R.string.externalSupport), StringDecoder.decode("ScKit-cb629beab90360460bd95f9683138c2d", "ScKit-76052112d80044fc"), getString(R.string.getHelp), getString(R.string.setCode), context.getString(R.string.read_privacy_policy), getString(R.string.expert_code), getString(R.string.crashLogs), getString(R.string.backupUserData), getString(R.string.deleteUserData), StringDecoder.decode("ScKit-49f0bfda73a39aedee8a7d46e6a0c1a8366e8e85260e36a59cd4fad38cfb122b", "ScKit-76052112d80044fc"), StringDecoder.decode("ScKit-24429225cf63c97621451bc7575827fa", "ScKit-76052112d80044fc"), StringDecoder.decode("ScKit-c8b574ae4f625e26d59c6142550729c30b0cce2f197e62ab6edb8d16bf0a4ed4", "ScKit-76052112d80044fc")};
        }
        TextListAdapter adapter = new TextListAdapter(this, items, 2);
        settingsList.setAdapter(adapter);
        settingsList.setOnItemClickListener(new ListItemClickListener(this, 17));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so a language saved on another screen takes effect on return. The
        // labels in items were resolved in onCreate and keep the language they had then.
        Configuration configuration = getBaseContext().getResources().getConfiguration();
        // The language key must be stored as well: new Locale throws NullPointerException for a
        // null language.
        String language = sharedPreferences.getString(StringDecoder.decode("ScKit-3d058ce238b7b573c6e022cf758d2af7", "ScKit-76052112d80044fc"), null);
        Locale locale = new Locale(language);
        // setDefault changes the default locale for the whole process, not just this screen.
        Locale.setDefault(locale);
        configuration.locale = locale;
        getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
    }

}
