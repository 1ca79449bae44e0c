package com.telnoro.xciptv;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.telnoro.xciptv.util.Config;
import com.telnoro.xciptv.util.Methods;

import java.util.Locale;

import stringkit.StringDecoder;

/**
 * Loader between the splash video and the next screen: starts the branding download, gives the
 * preferences that the login screen needs their first values, and opens the menu when a session
 * is stored, else the login screen.
 */
public class SplashActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new Api(this).fetchDataAndDownloadImages();
        SharedPreferences prefs = getSharedPreferences(Config.BUNDLE_ID, MODE_PRIVATE);
        seedPreferences(prefs);
        // A session that the login screen stored goes straight on to the menu.
        boolean signedIn = StringDecoder.decode("ScKit-e01081b684053a12d660080c8fa98af4","ScKit-e4e0d16a5244ff5b")
                .equals(prefs.getString(StringDecoder.decode("ScKit-d9e986ebed2085823946386da4601cda24058c58bd443ce270962a7839097a5f","ScKit-e4e0d16a5244ff5b"), null));
        Class<?> menu = Methods.isPlayerMode(this) ? ORPlayerMainActivity.class : CategoriesActivity.class;
        startActivity(new Intent(this, signedIn ? menu : LoginActivity.class));
        finish();
    }

    /**
     * Stores, where nothing is stored yet, the values that the login screen compares them with
     * (or, for the upper-case flag, a value other than the compared one).
     */
    private void seedPreferences(SharedPreferences prefs) {
        SharedPreferences.Editor editor = prefs.edit();
        seed(prefs, editor, StringDecoder.decode("ScKit-cacf3ad6c875ed3e8cba461ccae3f3ef","ScKit-c0429533ead99561"), getString(R.string.app_name));
        seed(prefs, editor, StringDecoder.decode("ScKit-3302dac5b11bcbcf27b62e2446cf99c5","ScKit-7432b1fa7044eea0"), Locale.getDefault().getLanguage());
        seed(prefs, editor, StringDecoder.decode("ScKit-14687082be3e8979200f9c8c79dbdb32","ScKit-d27173a87bfe9d76"), StringDecoder.decode("ScKit-b03478ba92f7bbb563fe31eddecaa95d","ScKit-d27173a87bfe9d76"));
        seed(prefs, editor, StringDecoder.decode("ScKit-beadd814c3b78b2913c1b73770598a9e","ScKit-c02f7b08fc1f160d"), StringDecoder.decode("ScKit-eb0d37f4898a02e2c140758f9cf72f51","ScKit-c02f7b08fc1f160d"));
        seed(prefs, editor, StringDecoder.decode("ScKit-afe98e4a804315e3dccf4b8c542163146f5fb1bdd1d8062eaad869a9b269b016","ScKit-3308b6e7bbee71d8"), StringDecoder.decode("ScKit-c2e8568811f5d40f17f7758c96b281d8","ScKit-3308b6e7bbee71d8"));
        seed(prefs, editor, StringDecoder.decode("ScKit-7e90a36454bd4131535a5d9dae2d1ec0","ScKit-607a7a1b2eca54dc"), StringDecoder.decode("ScKit-216415aac8a351976752deddf2391d50","ScKit-607a7a1b2eca54dc"));
        seed(prefs, editor, StringDecoder.decode("ScKit-712672ec4698aaa83813734a01d026f1","ScKit-e940230d48f217de"), StringDecoder.decode("ScKit-ed19d03751512bbfe2b4b7a6d449adfc","ScKit-16be2b752569ab4e"));
        // Not the value that upper-cases the credentials: sign-in sends them as typed.
        seed(prefs, editor, StringDecoder.decode("ScKit-83edc16f7189e363a1eccd2395682cf8","ScKit-f596c8789322d4cc"), "");
        seed(prefs, editor, StringDecoder.decode("ScKit-37d168aab6e4e06eaf0223b468857e46","ScKit-e4e0d16a5244ff5b"), StringDecoder.decode("ScKit-b01c8de4ffbc3b73c8781e74e19ee269","ScKit-c3124b10e5fd4d9a"));
        seed(prefs, editor, StringDecoder.decode("ScKit-ef6be6c7d5ce3767d2f7ce2a24c3e5d9","ScKit-66f88fc4116311b1"), StringDecoder.decode("ScKit-0e8b9ca8455f5a0e391ea34e76636e3c","ScKit-66f88fc4116311b1"));
        String profileHidden = StringDecoder.decode("ScKit-59f9a3721018caf07d94b6c4def45a11","ScKit-8bdb487bc945f4c9");
        seed(prefs, editor, StringDecoder.decode("ScKit-eb873ff85816fdd5686b347575e0ecb9","ScKit-8bdb487bc945f4c9"), profileHidden);
        seed(prefs, editor, StringDecoder.decode("ScKit-2ed6ca459cc81bca8961871b96b6fc8f","ScKit-8bdb487bc945f4c9"), profileHidden);
        seed(prefs, editor, StringDecoder.decode("ScKit-7bf2200b59399be314ef8349dab6152b","ScKit-8bdb487bc945f4c9"), profileHidden);
        seed(prefs, editor, StringDecoder.decode("ScKit-2597c7788dabb4241a471acfa268b3bf","ScKit-8bdb487bc945f4c9"), profileHidden);
        seed(prefs, editor, StringDecoder.decode("ScKit-a0ce0f86ebee6a14708b27d7a95ac668","ScKit-8bdb487bc945f4c9"), profileHidden);
        editor.apply();
    }

    private static void seed(SharedPreferences prefs, SharedPreferences.Editor editor, String key, String value) {
        if (!prefs.contains(key)) {
            editor.putString(key, value);
        }
    }
}
