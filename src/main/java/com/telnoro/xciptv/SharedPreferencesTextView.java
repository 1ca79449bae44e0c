/*
 * Shows a string read from the app's private SharedPreferences file, looked up under sharedPrefKey
 * and falling back to defaultValue when the key is absent. The value is read when the view is
 * built, again each time it is attached to a window, and again whenever either setter runs. It
 * does not listen for preference changes, so a value written later appears only after the next
 * attach or setter call.
 */
package com.telnoro.xciptv;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import stringkit.StringDecoder;

public class SharedPreferencesTextView extends TextView {

    private static String TAG = StringDecoder.decode("ScKit-dd503b558a3740c258aa4c1b2d9c40655ea3bf9de894e1808639197608f9c3b2", "ScKit-d5d3041efd0ea9e3");
    /**
     * Field initializers run after the TextView super constructor returns but before init(), so
     * the first load already sees this key and default.
     */
    private String sharedPrefKey = StringDecoder.decode("ScKit-00d74c6627306565bc90fc4782c798bd", "ScKit-d5d3041efd0ea9e3"); // default key
    private String defaultValue = StringDecoder.decode("ScKit-180a6424f21286232f11e229dcfe19d9", "ScKit-d5d3041efd0ea9e3"); // default value

    public SharedPreferencesTextView(Context context) {
        super(context);
        init();
    }

    public SharedPreferencesTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SharedPreferencesTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Load text from SharedPreferences when the view is created
        loadTextFromSharedPreferences();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Ensure text is loaded again if the view is attached again
        loadTextFromSharedPreferences();
    }

    /**
     * Reads the preferences file on each call. If the stored key is missing, getString returns
     * defaultValue, so the view is never left blank by a missing entry unless the default itself
     * is empty.
     */
    private void loadTextFromSharedPreferences() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(StringDecoder.decode("ScKit-43e968800267684a8782152f1a8b8b94", "ScKit-d5d3041efd0ea9e3"), Context.MODE_PRIVATE);
        String loadedText = sharedPreferences.getString(sharedPrefKey, defaultValue);
        setText(loadedText);

        // Log the loaded text for debugging
        Log.d(TAG, StringDecoder.decode("ScKit-1da725c2838efb28c2f0a08606247578", "ScKit-d5d3041efd0ea9e3") + loadedText);
    }

    // Setters to change the SharedPreferences key or default value dynamically
    public void setSharedPrefKey(String key) {
        // Reloads right away, so the shown text switches to the new key's value, or to the current
        // default if that key is not stored.
        this.sharedPrefKey = key;
        loadTextFromSharedPreferences();
    }

    public void setDefaultValue(String value) {
        this.defaultValue = value;
        loadTextFromSharedPreferences();
    }
}
