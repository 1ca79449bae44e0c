/*
 * Runs the login screen: it reads SharedPreferences and the AppSettings store to decide which form
 * to show, fills the fields from a saved account, and on activation picks a login path from the
 * mode held in the store. The mode-driven paths in handleActivationResult are a SyncTask,
 * performLogin, or a JSON POST. performLogin sends an ApiRequest whose reply goes through
 * onSuccess to parseAuthResponse. The POST's reply goes through onResponse to
 * saveCredentialsFromJson, which sends a second POST whose reply reaches openCategoriesFromJson.
 * Replies are told apart only by the status tag each sender passes in, so a sender's tag and the
 * matching check in the callback must stay in step. The success paths write account values to
 * preferences, save encrypted credentials in the AccountDatabase, start the next activity and
 * finish this one. onCreate must run first, since it creates prefs, prefsEditor, the repository
 * and the progress dialog that every other method uses.
 */
package com.telnoro.xciptv;

import compat.WindowFlagHelper;

import insets.InsetsHelper;

import loginhelpers.DialogButtonListener;
import loginhelpers.FocusChangeListener;
import loginhelpers.NetworkStateReceiver;
import loginhelpers.SyncTask;
import loginhelpers.ViewClickListener;

import data.AccountDatabase;
import data.AppDatabaseHelper;

import network.UpdateListener;

import models.SavedAccount;

import checks.Checks;

import settings.AppSettings;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnoro.xciptv.encryption.Encrypt;
import com.telnoro.xciptv.util.ActivityCallbacks;
import com.telnoro.xciptv.util.Config;
import com.telnoro.xciptv.util.Methods;
import com.google.android.gms.internal.ads.JsonRequest;
import com.google.android.gms.internal.ads.DialogHelpers;

import clicks.ButtonClickListener;

import broadcast.LocalBroadcastHelper;

import text.StringFormat;

import content.ReceiverHelper;

import requests.ApiRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import stringkit.StringDecoder;

/**
 * The activity passes itself as both listener arguments to ApiRequest and JsonRequest. Their
 * outcomes therefore arrive at onSuccess, onResponse, onError and onRequestError, which route by
 * comparing the status string only.
 */
public class LoginActivity extends Activity implements ActivityCallbacks, UpdateListener {
    /**
     * These five view fields are static, so they point at the views of the most recently created
     * instance; onCreate assigns them and the credential and layout methods read them.
     */
    public static Button loginButton;
    public static Button altActionButton;
    public static EditText usernameField;
    public static EditText passwordField;
    public static EditText extraField;
    /**
     * Set by loadSavedCredentials only when the repository reports the expected status for the
     * current mode; its username, password and extra fields hold encrypted text that is decrypted
     * before display.
     */
    public SavedAccount savedAccount;
    /**
     * Opened in onCreate and reopened on the same file by the success paths and saveServerUrl.
     * prefsEditor stays the editor made in onCreate (or re-made at the single-flavor branch), so
     * it keeps writing to the same file.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public JSONObject cachedJson;
    /**
     * Created in onCreate and shown only by performLogin; onError, the catch in performLogin and
     * the ends of parseAuthResponse, saveCredentialsFromJson and openCategoriesFromJson each
     * dismiss it if it is showing.
     */
    public ProgressDialog progressDialog;
    /**
     * tokenValue through accountId hold the account details read by parseAuthResponse; that method
     * copies them into preferences under the same key strings it used to read them from the reply.
     */
    public String tokenValue;
    public String statusCode;
    public String expiryDate;
    public String planName;
    public String serverHost;
    public String serverPort;
    public String clientToken;
    public String responseStatus;
    public String accountId;
    public String serverName;
    /**
     * rootJson is the whole auth reply, dataJson a nested object reparsed from one of its string
     * fields, and detailsJson a second nested object read only after authorization succeeds.
     */
    public JSONObject rootJson;
    public JSONObject dataJson;
    public JSONObject detailsJson;
    public FrameLayout contentLayout;
    /**
     * Registered in onCreate for one broadcast action and unregistered in onDestroy, so the
     * registration lasts as long as the activity.
     */
    public NetworkStateReceiver networkReceiver;
    /**
     * Credentials and server root read by performLogin, sendAccountRequest and
     * handleActivationResult; baseUrl is the prefix of every request address built in this
     * activity.
     */
    public String userName;
    public String password;
    public String baseUrl;
    /**
     * Ratio of screen dpi to the 160 dpi baseline, kept as a float so sizes derived from it keep
     * their fraction until the final cast.
     */
    public float densityScale;
    public Button continueButton;
    /**
     * updateTabHighlight marks the selected tab by giving exactly one of these three image views
     * full alpha.
     */
    public ImageView moviesButton;
    public ImageView liveButton;
    public ImageView seriesButton;
    /**
     * Filled from the profile dialog's view each time showProfileChooser runs; their alpha marks
     * the active profile, and each is hidden together with its profile button.
     */
    public ImageView indicatorA;
    public ImageView indicatorB;
    public ImageView indicatorC;
    public ImageView indicatorD;
    public ImageView indicatorE;
    /**
     * Outer frames of the username and password inputs; updateLayoutForState hides or shows the
     * frames rather than the fields.
     */
    public FrameLayout usernameContainer;
    public FrameLayout passwordContainer;
    public TextView titleText;
    public ImageButton settingsButton;
    public TextView brandText;
    public TextView primaryText;
    public TextView secondaryText;
    /**
     * Shown only when updateLayoutForState meets the waiting login type; onCreate hides it first.
     */
    public FrameLayout loadingLayout;
    public String selectedMode;
    /**
     * Stores encrypted username, password and baseUrl per mode; handleActivationResult clears it
     * before each login and the success paths save to it again.
     */
    public AccountDatabase loginRepository;
    public String selectedServer;
    public AppDatabaseHelper contentDatabase;
    /**
     * The same object as this, used where a LoginActivity context argument is needed.
     */
    public final LoginActivity activityContext = this;
    public String selectedValue = "";
    public boolean isBusy = false;
    /**
     * Replaced in onCreate by a value chosen from the saved mode before loadSavedCredentials runs;
     * that method appends it to a fixed prefix when no mode is stored.
     */
    public String defaultMode = StringDecoder.decode("ScKit-cab1f36fb8381c1ad8f02f6ff068fa4e","ScKit-609569487f3de939");
    public boolean isLoading = false;
    public boolean stateFlag = false;
    public boolean refreshFlag = false;
    public boolean retryFlag = false;
    public String lastInput = "";
    public String presetValue = StringDecoder.decode("ScKit-2a8952a37527a8fdbd773a3b0de6cac0","ScKit-609569487f3de939");
    public String presetKey = StringDecoder.decode("ScKit-b03880d792265132a18a0f3090ef744c","ScKit-609569487f3de939");
    public String cachedValue = "";
    public String cachedExtra = "";
    /**
     * Registered with the local broadcast helper in onResume and unregistered in onDestroy;
     * receiverRegistered records which of the two happened last.
     */
    public final NetworkStateReceiver connectivityReceiver = new NetworkStateReceiver(this, 0);
    private boolean receiverRegistered;

    /**
     * Builds the request body and posts it to baseUrl plus a fixed path. The url argument goes
     * inside the body under its own key, not into the address.
     */
    public final void sendAccountRequest(String url) {
        // key_i and key_s are reused as the two field names in both user_data and system_data, so
        // both objects share the same two keys.
        final String key_i = StringDecoder.decode("ScKit-88ba4bcbfbd242e711b350b7b1bf6926","ScKit-609569487f3de939");
        final String key_s = StringDecoder.decode("ScKit-3786603bf426a43069ca29545638b2bb","ScKit-609569487f3de939");
        final String device_id = StringDecoder.decode("ScKit-3a2d4f7970fc1960fa6c9c11b50aa13c","ScKit-d3c9cb32dc9ced2e");
        int device_version = 911;

        JSONObject user_data = new JSONObject();
        JSONObject system_data = new JSONObject();
        // The outgoing body. It holds the URL, system_data and user_data, plus one empty string
        // field.
        JSONObject requestBody = new JSONObject();
        // If any put throws, the catch only prints the trace and the request below is still sent
        // with whatever fields were put before the failure.
        try
        {
            // user_data carries the app version string and the device id text joined with
            // device_version. The int is appended as decimal text, so that value always ends in
            // the digits 911.
            user_data.put(key_s, getString(R.string.app_version));
            user_data.put(key_i, device_id + device_version);

            // system_data carries a fixed value under key_s and the Android release under key_i.
            // It also carries one JVM system property and two entries set to zero.
            system_data.put(key_s, StringDecoder.decode("ScKit-6e234a863db57099ee6ac3bd5c8f90d9","ScKit-d3c9cb32dc9ced2e"));
            system_data.put(key_i, Build.VERSION.RELEASE);
            system_data.put(StringDecoder.decode("ScKit-024c9291f4bde6ce82d2471b92512c5b","ScKit-d3c9cb32dc9ced2e"), System.getProperty(StringDecoder.decode("ScKit-bad9289f22142d2c5f716bd1bb2b2f03","ScKit-d3c9cb32dc9ced2e")));
            system_data.put(StringDecoder.decode("ScKit-0b3afb8704418a9e8cfa0572375a3203","ScKit-d3c9cb32dc9ced2e"), 0);
            system_data.put(StringDecoder.decode("ScKit-78b2db2146303e0f65ba2f52375c0a68","ScKit-d3c9cb32dc9ced2e"), 0);

            requestBody.put(StringDecoder.decode("ScKit-87af9a324e68060841e3f8c9e906a923","ScKit-d3c9cb32dc9ced2e"), url);
            requestBody.put(StringDecoder.decode("ScKit-effbaf4584e4e74db0fb497a065bb214","ScKit-d3c9cb32dc9ced2e"), system_data);
            requestBody.put(StringDecoder.decode("ScKit-5e849d8748f6f932934a09545bd72c92","ScKit-d3c9cb32dc9ced2e"), user_data);
            requestBody.put(StringDecoder.decode("ScKit-e9ee0ce92935b018ff2e6bd5beccc26f","ScKit-d3c9cb32dc9ced2e"), "");
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        String mainMessage = StringDecoder.decode("ScKit-bcf8adb2c3c26217747897c271c189094a93b5674b31c9f48161e7ed543ab4d6cf9d04b2c22f59ef7e3a2b19ed46b4c4","ScKit-d3c9cb32dc9ced2e");
        String debugTag = StringDecoder.decode("ScKit-824e4689890ba931d4f8debafd9daa98","ScKit-d3c9cb32dc9ced2e");
        Log.d(debugTag, mainMessage);
        // The address never depends on url; only baseUrl and the fixed suffix make it up.
        String requestUrl = Checks.concat(new StringBuilder(), baseUrl, StringDecoder.decode("ScKit-b9f1c8d7fad5f1057ec9b2dba6e88dc6d12971d8d64c5b88261b49a3a5fa2e0c","ScKit-d3c9cb32dc9ced2e"));
        try
        {
            // Only the constructor is called and the object is not kept. A reply tagged with this
            // same decoded string is routed by onResponse to openCategoriesFromJson; userName and
            // password go along as the last two arguments.
            new JsonRequest(JsonRequest.POST, this, this, StringDecoder.decode("ScWmz-b1l5n969iba91q8b6spx72rv74743wa6","ScKit-e940230d48f217de"), requestUrl, requestBody, this.userName, this.password);
        }
        catch (Exception unused)
        {
            // A failure here is only logged: no dialog is shown and the progress dialog is not
            // touched.
            Log.d(debugTag, StringDecoder.decode("ScKit-8b38182d4dfe863dab2d6bc2ce7eb17d5e68802d68a13c8add1fd6c79ce2e5fd6f72b3b331dc3e7a592cac76ab9279d3b3028266098d20ba341a1c1cdf2e86dfd47b205c2444c6362781e978410558b1","ScKit-d3c9cb32dc9ced2e"));
        }
    }

    @Override
    public final void onRequestError(int requestCode, String errorMessage, String requestTag) {
        // Logs every request error with its message; an extra log line with the numeric code is
        // written only for one tag. Nothing is dismissed or shown to the user here.
        String message = StringDecoder.decode("ScKit-72c6977d1f0be6f2a9b5f4565be474176c328d08fcc2ab1c94cdd6393a686db90b535ef0ad95a7426b5690cccb6731be","ScKit-f596c8789322d4cc") + errorMessage;
        String logTag = StringDecoder.decode("ScKit-3ff383a53e3bb9cdbe5ccc89925c5522","ScKit-f596c8789322d4cc");
        Log.d(logTag, message);
        if (requestTag.equals(StringDecoder.decode("ScKit-e1a87b3e527544496b484f3929eac2e0","ScKit-f596c8789322d4cc")))
        {
            Log.d(logTag, StringDecoder.decode("ScKit-72c6977d1f0be6f2a9b5f4565be47417e703ab3ced17c0e5f7c165c662b1e89284abc66331150b008727861d07f0f308368438af088d289f6736b4fff908ee67","ScKit-f596c8789322d4cc") + requestCode);
        }
    }

    /**
     * Shows a modal progress dialog and builds the login URL as baseUrl + path + user + separator
     * + password, each URL-encoded. One stored flag upper-cases the credentials first.
     */
    public final void performLogin() {
        // Character set name passed to URLEncoder for both credentials.
        String charset = StringDecoder.decode("ScKit-555137ec9ec2929bbed9ac752fc8e5fb","ScKit-f596c8789322d4cc");
        progressDialog.setMessage(activityContext.getString(R.string.progress_wait));
        // The dialog cannot be cancelled by the user, so each path that ends this request has to
        // dismiss it: the catch below, onError, and the end of parseAuthResponse.
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Start from the raw values, so that if encoding fails below, a variable keeps the value
        // it had when the exception was thrown.
        String username = this.userName;
        String password = this.password;
        // The stored flag must exist: getString returns null for a missing key, and calling equals
        // on that null throws.
        boolean uppercase = prefs.getString(StringDecoder.decode("ScKit-83edc16f7189e363a1eccd2395682cf8","ScKit-f596c8789322d4cc"), null).equals(StringDecoder.decode("ScKit-b05c100e5ce2a510fe59494c15cbd589","ScKit-f596c8789322d4cc"));
        if (uppercase) {
            try {
                if (this.userName != null || this.password != null) {
                    // This branch upper-cases the values, then URL-encodes them as the other
                    // branch does, so "ab c" goes into the URL as "AB+C".
                    username = URLEncoder.encode(username.toUpperCase(), charset);
                    password = URLEncoder.encode(password.toUpperCase(), charset);
                }
            } catch (UnsupportedEncodingException ignored) {}
        } else {
            try {
                if (this.userName != null || this.password != null) {
                    // Without the upper-case flag, the values are only URL-encoded, so "ab c" goes
                    // into the URL as "ab+c".
                    username = URLEncoder.encode(this.userName, charset);
                    password = URLEncoder.encode(this.password, charset);
                }
            } catch (UnsupportedEncodingException ignored) {}
        }
        // Three branches build the address, and the two else-branches build the same string:
        // baseUrl, loginPath, the user, passwordPart, then the password. Only when outputKey is
        // stored with one particular value is a fixed suffix added. In that case
        // DialogHelpers.appendPreference also takes a stored preference and produces the final
        // string from the builder.
        String outputKey = StringDecoder.decode("ScKit-06332dc1b432c092bfc0005f488bca67","ScKit-f596c8789322d4cc");
        String passwordPart = StringDecoder.decode("ScKit-744052f5756ea7db093924da70493357","ScKit-f596c8789322d4cc");
        String loginPath = StringDecoder.decode("ScKit-0916a3975bc6a568a9b894e19bb09a07aee732cdb2e451ef8106088f91ddab8b","ScKit-f596c8789322d4cc");
        String urlToHit;
        if (prefs.contains(outputKey)) {
            if (prefs.getString(outputKey, null).equals(StringDecoder.decode("ScKit-622267865b3aa282ecc34643bc689621","ScKit-f596c8789322d4cc"))) {
                StringBuilder builder = new StringBuilder();
                // StringFormat.appendAll appends its four arguments in order, so with user "ab c"
                // and password "x y" the tail of the address reads "ab+c" then passwordPart then
                // "x+y".
                StringFormat.appendAll(builder, baseUrl, loginPath, username, passwordPart);
                StringBuilder typedBuilder = builder.append(password)
                        .append(StringDecoder.decode("ScKit-4bbbe5fd020900dc76688c168f1ef6e9","ScKit-f596c8789322d4cc"));
                urlToHit = DialogHelpers.appendPreference(prefs, StringDecoder.decode("ScKit-ed2b3ed7d55812233ae93248a56988fc","ScKit-f596c8789322d4cc"), null, typedBuilder);
            } else {
                StringBuilder builder = new StringBuilder();
                StringFormat.appendAll(builder, baseUrl, loginPath, username, passwordPart);
                urlToHit = builder.append(password).toString();
            }
        } else {
            StringBuilder builder = new StringBuilder();
            StringFormat.appendAll(builder, baseUrl, loginPath, username, passwordPart);
            urlToHit = builder.append(password).toString();
        }
        try {
            // This status tag is built from the same decode arguments that onSuccess compares
            // against. Both must change together, or the reply is silently ignored.
            new ApiRequest(this, this, StringDecoder.decode("ScKit-5dffd75cf570d25f161204e24333f938","ScKit-f04d53ced3eb50be"), urlToHit);
        } catch (Exception e) {
            // Construction failed, so no callback will come; the dialog is dismissed here and the
            // generic error shown, because nothing else would close it.
            Log.d(StringDecoder.decode("ScKit-6b67e1990c9ed1e9f63a6d12f496a439","ScKit-f04d53ced3eb50be"), StringDecoder.decode("ScKit-fbcc880335c4540432fdfede3fcae2c754c98e0167c08d34db227df78d1d4cd8fe8ab1a7c8c7f4d1eaa9efb8dfb3d4cc","ScKit-f04d53ced3eb50be"));
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            showMessageDialog(activityContext, getString(R.string.error_occurred));
        }
    }

    @Override
    public final void onError(int errorCode, String message, String status) {
        // The failure path for a request: it dismisses the uncancellable progress dialog if it is
        // up, then shows the generic error message.
        Log.d(StringDecoder.decode("ScKit-6b67e1990c9ed1e9f63a6d12f496a439","ScKit-f04d53ced3eb50be"), StringDecoder.decode("ScKit-fbcc880335c4540432fdfede3fcae2c713b627a25146157bfb9ecee792cff4a02d423cdb4eb909a56aa5e4e0f6fc2537","ScKit-f04d53ced3eb50be"));
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        String msg = getString(R.string.error_occurred);
        showMessageDialog(activityContext, msg);
    }

    @Override
    public final void onSuccess(String response, String status) {
        // Only the tag passed by performLogin is handled; a success with any other tag is dropped
        // without touching the dialog.
        if (status.equals(StringDecoder.decode("ScKit-5dffd75cf570d25f161204e24333f938","ScKit-f04d53ced3eb50be"))) {
            try {
                parseAuthResponse(response);
            } catch (Exception e) {
                Log.d(StringDecoder.decode("ScKit-6b67e1990c9ed1e9f63a6d12f496a439","ScKit-f04d53ced3eb50be"),
                        StringDecoder.decode("ScKit-fbcc880335c4540432fdfede3fcae2c7d0667f1e1b4afe6f12d1a4a012232b1e","ScKit-f04d53ced3eb50be"));
            }
        }
    }

    public final void showMessageDialog(LoginActivity activity, String message) {
        // Builds a one-button message dialog from the dialog_exit layout.
        // DialogHelpers.setDialogContent takes the window, background and view and returns the
        // subTxt1 view, which receives the message.
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        View view = layoutInflater.inflate(R.layout.dialog_exit, null);
        AlertDialog alertdialog = new AlertDialog.Builder(activity).create();
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-eb27b4e6ab113c47af5ae98b747898f1","ScKit-f04d53ced3eb50be")));
        ((TextView) DialogHelpers.setDialogContent(alertdialog.getWindow(), colorDrawable, alertdialog, view, R.id.subTxt1)).setText(message);
        Button dismissButton = view.findViewById(R.id.btn_no);
        // The no-button is relabelled and given DialogButtonListener code 9 with this dialog, so
        // that listener is what closes it.
        dismissButton.setText(StringDecoder.decode("ScKit-9dd9446511a0ee250ef892855d1bb445","ScKit-f04d53ced3eb50be"));
        dismissButton.setOnClickListener(new DialogButtonListener(this, alertdialog, 9));
        alertdialog.show();
    }

    @Override
    public final void onResponse(JSONObject response, String status) {
        // Two tags arrive here. The first comes from sendAccountRequest and ends the flow in
        // openCategoriesFromJson. The second comes from the POST in handleActivationResult.
        // saveCredentialsFromJson handles it and then calls sendAccountRequest, chaining back into
        // the first branch.
        if (status.equals(StringDecoder.decode("ScWmz-b1l5n969iba91q8b6spx72rv74743wa6","ScKit-e940230d48f217de"))) {
            try {
                openCategoriesFromJson(response);
            } catch (Exception e) {
                // Exceptions from the handlers are logged only; other tags are ignored.
                Log.d(StringDecoder.decode("ScKit-16fed1d7506f9b0f1a7cc751302d49fa","ScKit-e940230d48f217de"),
                        StringDecoder.decode("ScKit-04291f37db2d11c70f41ad95ef0b68f1ffb2c805e5b90a2ad5c57e8ffc364e4f","ScKit-e940230d48f217de"));
            }
        } else if (status.equals(StringDecoder.decode("ScKbz-rl6is5gr086ay4r907j320w3ndqhv07t","ScKit-e940230d48f217de"))) {
            try {
                saveCredentialsFromJson(response);
            } catch (Exception e) {
                Log.d(StringDecoder.decode("ScKit-16fed1d7506f9b0f1a7cc751302d49fa","ScKit-e940230d48f217de"),
                        StringDecoder.decode("ScKit-04291f37db2d11c70f41ad95ef0b68f1c885f5a938b5b4d3c15f9359a7adb780","ScKit-e940230d48f217de"));
            }
        }
    }

    public final void loadSavedCredentials() {
        // When a mode is saved in prefs, it is copied into the store and a second value is copied
        // too, with a fixed default if that value is absent. The saved account is loaded only if
        // the repository reports the expected status for that mode.
        if (prefs.contains(StringDecoder.decode("ScKit-c712e5c8e1df3c4a82247ac5951960ec","ScKit-e940230d48f217de"))) {
            AppSettings.getStore().put(StringDecoder.decode("ScKit-0d0806929f5f9d0dc3693aa8a0436af2","ScKit-e940230d48f217de"), prefs.getString(StringDecoder.decode("ScKit-c712e5c8e1df3c4a82247ac5951960ec","ScKit-e940230d48f217de"), null));
            if (prefs.contains(StringDecoder.decode("ScKit-f2d63fa59161b7821b939e5bdb2639f0","ScKit-e940230d48f217de"))) {
                AppSettings.getStore().put(StringDecoder.decode("ScKit-edc4b61ae64ee5b020c172c2fa10a080","ScKit-e940230d48f217de"), prefs.getString(StringDecoder.decode("ScKit-f2d63fa59161b7821b939e5bdb2639f0","ScKit-e940230d48f217de"), null));
            } else {
                AppSettings.getStore().put(StringDecoder.decode("ScKit-edc4b61ae64ee5b020c172c2fa10a080","ScKit-e940230d48f217de"), StringDecoder.decode("ScKit-0c3212645cda96df4d4a1cc3393ac293","ScKit-e940230d48f217de"));
            }
            if (this.loginRepository.findStatus(AppSettings.getStore().get(StringDecoder.decode("ScKit-0d0806929f5f9d0dc3693aa8a0436af2","ScKit-e940230d48f217de"), StringDecoder.decode("ScKit-7fd70756cb28bc781da7c0e70a8108b2","ScKit-e940230d48f217de"))).equals(StringDecoder.decode("ScKit-1a555b9058d60d3f9bd3e864ae81a478","ScKit-e940230d48f217de"))) {
                this.savedAccount = DialogHelpers.findSavedAccount(StringDecoder.decode("ScKit-0d0806929f5f9d0dc3693aa8a0436af2","ScKit-e940230d48f217de"), StringDecoder.decode("ScKit-7fd70756cb28bc781da7c0e70a8108b2","ScKit-e940230d48f217de"), this.loginRepository);
                // Stored credentials are encrypted, so each is decrypted before it is put in a
                // field.
                usernameField.setText(Encrypt.decrypt(this.savedAccount.username));
                passwordField.setText(Encrypt.decrypt(this.savedAccount.password));
                // The extra field comes from a separate stored value only when a flag pref matches
                // and that value exists; otherwise it comes from the saved account. The flag key
                // must be present, or equals on null throws.
                if (prefs.getString(StringDecoder.decode("ScKit-712672ec4698aaa83813734a01d026f1","ScKit-e940230d48f217de"), null).equals(StringDecoder.decode("ScKit-ed19d03751512bbfe2b4b7a6d449adfc","ScKit-16be2b752569ab4e"))) {
                    if (prefs.contains(StringDecoder.decode("ScKit-2dd0c8ec659bd117c5cc0ace9a90ef36a664a03e93a223a00eb9780b1c1e014f","ScKit-16be2b752569ab4e"))) {
                        extraField.setText(Encrypt.decrypt(prefs.getString(StringDecoder.decode("ScKit-2dd0c8ec659bd117c5cc0ace9a90ef36a664a03e93a223a00eb9780b1c1e014f","ScKit-16be2b752569ab4e"), null)));
                    } else {
                        extraField.setText(Encrypt.decrypt(this.savedAccount.extra));
                    }
                } else {
                    extraField.setText(Encrypt.decrypt(this.savedAccount.extra));
                }
            }
        } else if (Config.flavor.equals(StringDecoder.decode("ScKit-9a5414f21899112f7e33b26c14996ac3","ScKit-16be2b752569ab4e"))) {
            AppSettings.getStore().put(StringDecoder.decode("ScKit-0d0806929f5f9d0dc3693aa8a0436af2","ScKit-e940230d48f217de"), StringDecoder.decode("ScKit-74fdbfc06bdbd4457397f66a7ce6f6d9","ScKit-16be2b752569ab4e") + this.defaultMode);
            SharedPreferences.Editor prefsEditor = prefs.edit();
            prefsEditor.putString(StringDecoder.decode("ScKit-c712e5c8e1df3c4a82247ac5951960ec","ScKit-e940230d48f217de"), StringDecoder.decode("ScKit-74fdbfc06bdbd4457397f66a7ce6f6d9","ScKit-16be2b752569ab4e") + this.defaultMode);
            // apply queues the write and commit writes the same pending change synchronously, so
            // the value is on disk when this method returns.
            prefsEditor.apply();
            prefsEditor.commit();
        }
    }

    public final void saveCredentialsFromJson(JSONObject jsonObject) {
        // Expects a reply shaped as data object, then url object, then a string; any missing level
        // or a type mismatch ends in the generic error dialog.
        String apiUrlKey = StringDecoder.decode("ScKit-b05f3c5d29f14879b579f601df0bea94","ScKit-16be2b752569ab4e");
        String apiDataKey = StringDecoder.decode("ScKit-0b9511dac326c4507cd431ba71d6faf1","ScKit-16be2b752569ab4e");
        LoginActivity activity = activityContext;
        try {
            if (jsonObject.has(apiDataKey)) {
                JSONObject jsonObjectData = jsonObject.getJSONObject(apiDataKey);
                if (jsonObjectData.has(apiUrlKey)) {
                    JSONObject jsonObjectUrl = jsonObjectData.getJSONObject(apiUrlKey);
                    String apiUrlValue = jsonObjectUrl.getString(StringDecoder.decode("ScKit-611a1052a6f132e5522823dc925ad278","ScKit-16be2b752569ab4e"));
                    // The URL is stored encrypted through the editor made in onCreate, then used
                    // unencrypted to send the second request.
                    prefsEditor.putString(StringDecoder.decode("ScKit-81bcdb12f606398a06dfa232a5ec7456","ScKit-16be2b752569ab4e"), Encrypt.encrypt(apiUrlValue));
                    prefsEditor.apply();
                    sendAccountRequest(apiUrlValue);
                } else {
                    String msg = activity.getString(R.string.error_occurred);
                    showMessageDialog(activity, msg);
                }
            } else {
                String msg = activity.getString(R.string.error_occurred);
                showMessageDialog(activity, msg);
            }
        } catch (JSONException e) {
            String msg = activity.getString(R.string.error_occurred);
            showMessageDialog(activity, msg);
        }
        // Dismissed on every outcome, including success, so the dialog is already closed while the
        // request started by sendAccountRequest runs.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public final void openCategoriesFromJson(JSONObject jsonObject) {
        String apiModeKey = StringDecoder.decode("ScKit-514be16f40ac87b6129045cc62e34bcf","ScKit-c8f225f87fa9e775");
        String apiModeDefaultKey = StringDecoder.decode("ScKit-15766d20e43fbec819d127f897e0dfd2","ScKit-c8f225f87fa9e775");
        String apiModeDefaultValue = StringDecoder.decode("ScKit-6f9ffaf013912761467349d4fc5437a1","ScKit-c8f225f87fa9e775");
        String apiDataKey = StringDecoder.decode("ScKit-1ceb6d79573743d25f9a8bf6a092044b","ScKit-c8f225f87fa9e775");
        String debugTag = StringDecoder.decode("ScKit-bc4fb5966ad1ef4aeeae93e0fcf18e05","ScKit-c8f225f87fa9e775");
        String apiChild = StringDecoder.decode("ScKit-16aaae25c9267276cdbed1db48c3885a","ScKit-c8f225f87fa9e775");
        LoginActivity activity = activityContext;
        // The pattern has no explicit Locale, so the saved timestamp follows the device's default
        // locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-62f280cf3385f40d61b39c71a81d3636b9493eabfa83bc82fc97f4a4c2cac02d","ScKit-c8f225f87fa9e775"));
        try {
            // Two levels must be present: the apiChild object and, inside it, apiDataKey.
            // Otherwise the generic error is shown and no preference is written.
            if (jsonObject.has(apiChild)) {
                Log.d(debugTag, StringDecoder.decode("ScKit-c2dcd5a45edd326c0bd3a975984766ad5100ace6d93a0bc1a72b7c6c775608b0","ScKit-c8f225f87fa9e775"));
                JSONObject jsonObjectApi = jsonObject.getJSONObject(apiChild);
                if (jsonObjectApi.has(apiDataKey)) {
                    Log.d(debugTag, StringDecoder.decode("ScKit-c2dcd5a45edd326c0bd3a975984766ad5726f72779f14dc14bf30683f0713c4f13f16d69363db940a37489af97feb316","ScKit-c8f225f87fa9e775"));
                    // Both strings are read before any put, so a missing field throws into the
                    // catch before preferences change.
                    String apiModeValue = jsonObjectApi.getString(StringDecoder.decode("ScKit-57f3432849a417dbbf8883f6074b4676","ScKit-c8f225f87fa9e775"));
                    String apiModeDefaultVal = jsonObjectApi.getString(apiDataKey);
                    prefsEditor.putString(StringDecoder.decode("ScKit-7cb4963b828e752dda91bc067859a5373aad6e75eedfe6dc211f337c64aae9b0","ScKit-c8f225f87fa9e775"), Encrypt.encrypt(apiModeValue));
                    prefsEditor.putString(StringDecoder.decode("ScKit-648d1db7b63c3aed28796a6b604594a7f39fbc7d6eb742c0c719aca2e8156da2","ScKit-c8f225f87fa9e775"), Encrypt.encrypt(apiModeDefaultVal));
                    prefsEditor.apply();
                    // The first argument is the mode from the store. The user name, password and
                    // baseUrl are encrypted before they reach the repository.
                    this.loginRepository.save(AppSettings.getStore().get(apiModeDefaultValue, apiModeDefaultKey), Encrypt.encrypt(usernameField.getText().toString()), Encrypt.encrypt(passwordField.getText().toString()), Encrypt.encrypt(this.baseUrl));
                    // This reopens the same file that onCreate used.
                    prefs = activity.getSharedPreferences(Config.BUNDLE_ID, MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    // Writes a fixed set of login-state values. apiModeKey is used here as a
                    // value, not a key. Several entries are reset to empty strings, and the mode
                    // from the store is saved as well.
                    editor.putString(StringDecoder.decode("ScKit-870aef34c058b0e65198039dfd093536","ScKit-c8f225f87fa9e775"), StringDecoder.decode("ScKit-e5b4032dd19054ddc2adda38e1c483b3","ScKit-825800a4995efaae"));
                    editor.putString(StringDecoder.decode("ScKit-1329414f9cd5accc9a7dcc22be0b5555","ScKit-825800a4995efaae"), StringDecoder.decode("ScKit-f1abfc556d69056e4c38f09ff9e5c506","ScKit-825800a4995efaae"));
                    editor.putString(StringDecoder.decode("ScKit-516f8692ab2d58bd3f8996eb7f574bb9","ScKit-825800a4995efaae"), "");
                    editor.putString(StringDecoder.decode("ScKit-06c761e65753e5d8d765df09e1e879c4","ScKit-825800a4995efaae"), "");
                    editor.putString(StringDecoder.decode("ScKit-0ed4a572892eaf2ffecfa98d9a8c2cee","ScKit-825800a4995efaae"), apiModeKey);
                    editor.putString(StringDecoder.decode("ScKit-833745993f81ed22a1689c0416268ae6","ScKit-825800a4995efaae"), "");
                    editor.putString(StringDecoder.decode("ScKit-0ac3c5f3a36161ef4d326a26b443e76b","ScKit-825800a4995efaae"), apiModeKey);
                    editor.putString(StringDecoder.decode("ScKit-21f9d082d299c9901d9ffbe3243c96d3","ScKit-825800a4995efaae"), "");
                    editor.putString(StringDecoder.decode("ScKit-5fec1d9ba52384618ab05fe2975527d4","ScKit-825800a4995efaae"), AppSettings.getStore().get(apiModeDefaultValue, apiModeDefaultKey));
                    editor.putString(StringDecoder.decode("ScKit-67a607726902239edbc4c0d02cc0c06b","ScKit-825800a4995efaae"), StringDecoder.decode("ScKit-c6562d49037e1aade6209ab5c2e84a14","ScKit-825800a4995efaae"));
                    // Records when this login completed, formatted with the pattern above.
                    editor.putString(StringDecoder.decode("ScKit-d374c959638e454746fabfbbca0b40ee35d16590bd4e9b6298275f0c41b18076","ScKit-825800a4995efaae"), dateFormat.format(new Date()));
                    editor.putString(StringDecoder.decode("ScKit-27f755858923c7f17d1f3273b443bba9ccd61e3b0208dbfb9d9ce3dc74b79673","ScKit-d5505b3b67ee44a4"), StringDecoder.decode("ScKit-b6d68702aa41e5e1d1bf6001b8a25cd2","ScKit-d5505b3b67ee44a4"));
                    editor.apply();
                    // The next screen is started and this activity finished, so back navigation
                    // does not return to the login form.
                    startActivity(new Intent(this, CategoriesActivity.class));
                    finish();
                } else {
                    String msg = activity.getString(R.string.error_occurred);
                    showMessageDialog(activity, msg);
                }
            } else {
                String msg = activity.getString(R.string.error_occurred);
                showMessageDialog(activity, msg);
            }
        } catch (JSONException e) {
            String msg = activity.getString(R.string.error_occurred);
            showMessageDialog(activity, msg);
        }
        // Runs on every path, including after finish, so the dialog does not outlive the finished
        // activity.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public final void parseAuthResponse(String response) {
        // These key strings are used twice: to read fields from the reply and, on success, as the
        // preference keys the same values are saved under.
        String main_node_key = StringDecoder.decode("ScKit-54ebe733011b6846bf4c02a866335449","ScKit-d5505b3b67ee44a4");
        String tag_code = StringDecoder.decode("ScKit-bd6a1b2111a08e17574005e570e0cee3","ScKit-d5505b3b67ee44a4");
        String tag_username = StringDecoder.decode("ScKit-47529970de62f16c0d8441d68aad7aa2","ScKit-d5505b3b67ee44a4");
        String struserinfo = StringDecoder.decode("ScKit-59970f00b14fa05ed5006c9105e45f89","ScKit-f4e1dee2148bf7e6");
        String tag_auth = StringDecoder.decode("ScKit-ca1e4f5cc78e96ad424ed803cefe55e1","ScKit-f4e1dee2148bf7e6");
        String tag_username1 = StringDecoder.decode("ScKit-5023f635667cd511733eb4e769b8d12a","ScKit-f4e1dee2148bf7e6");
        String tag_password = StringDecoder.decode("ScGzj-15o5r1737zc9gxkt346c395pl91uabm6","ScKit-f4e1dee2148bf7e6");
        String tag_status = StringDecoder.decode("ScKit-87da923ebcbc075b5fc7f25f4f589f5e","ScKit-f4e1dee2148bf7e6");
        String tag_exp_date = StringDecoder.decode("ScKit-7f8dcebeee161bd535412a6708f121ba","ScKit-f4e1dee2148bf7e6");
        String tag_created_at = StringDecoder.decode("ScKit-4833e95a35f310810e43a9ca28c82e0d","ScKit-f4e1dee2148bf7e6");

        try {
            rootJson = new JSONObject(response);
            // getString returns the nested value as text, which is then parsed again into its own
            // object.
            dataJson = new JSONObject(rootJson.getString(StringDecoder.decode("ScKit-d2a7f0bc28537402f6c7a1a903b8cc39","ScKit-f4e1dee2148bf7e6")));
            responseStatus = dataJson.getString(StringDecoder.decode("ScKit-974ae67b18d9118d58ce4b81513892c8","ScKit-f4e1dee2148bf7e6"));
            statusCode = dataJson.getString(tag_username1);

            // Detail fields are read only when both the status and the second check match;
            // statusCode is read again below with the same key.
            if (responseStatus.equals(tag_auth) && statusCode.equals(struserinfo)) {
                detailsJson = new JSONObject(rootJson.getString(StringDecoder.decode("ScKit-bc6cbe398040854cd4f04ff7a1cb7abb","ScKit-afbce027f4598a5b")));
                tokenValue = dataJson.getString(tag_created_at);
                statusCode = dataJson.getString(tag_username1);
                expiryDate = dataJson.getString(tag_exp_date);
                planName = dataJson.getString(tag_status);
                serverHost = dataJson.getString(tag_username);
                serverPort = dataJson.getString(tag_code);
                clientToken = dataJson.getString(tag_password);
                // The values of these getString calls are not kept, but each still throws if its
                // key is missing, which sends the whole parse to the catch. Only accountId is
                // stored from this object.
                detailsJson.getString(StringDecoder.decode("ScKit-193d3e73d193398dad68a9536b31d9f0","ScKit-afbce027f4598a5b"));
                detailsJson.getString(StringDecoder.decode("ScKit-29ff994ba2584dc82e1866e75478c4a9","ScKit-afbce027f4598a5b"));
                detailsJson.getString(StringDecoder.decode("ScKit-c7d0544909b09700bb89bb41c0a732c8","ScKit-afbce027f4598a5b"));
                detailsJson.getString(StringDecoder.decode("ScKit-baadda661db65c6328f08311ebe39f0b","ScKit-afbce027f4598a5b"));
                detailsJson.getString(StringDecoder.decode("ScKit-2ea4193b1cb02ddbeb4007d33219866f","ScKit-afbce027f4598a5b"));
                accountId = detailsJson.getString(main_node_key);
                detailsJson.getString(StringDecoder.decode("ScKit-011a5c370caf13f69f30db0955da7691","ScKit-afbce027f4598a5b"));
                detailsJson.getString(StringDecoder.decode("ScKit-5558c8a4d9602204b90dedcd3a2dfc1b","ScKit-afbce027f4598a5b"));
            }
        } catch (JSONException e) {
            // On any parse failure, responseStatus is set to a fixed value so the block below
            // takes the failure path.
            responseStatus = StringDecoder.decode("ScKit-b834f34e2aca59e4f0a6b1661c303a30","ScKit-b4ecd48ecaf2f823");
            Log.d(StringDecoder.decode("ScKit-e7a0f6511ee416fbd28d667d5dbd0622","ScKit-b4ecd48ecaf2f823"), StringDecoder.decode("ScKit-772c2c2efb92a3003d978d7c0fd83a07b53b42016f01a71ebe39a395187f24b6486f347fced14d450f6266cc2a328fd3","ScKit-b4ecd48ecaf2f823"));
        }

        LoginActivity activity = activityContext;
        // Success needs both values to match: a right status with the wrong second value shows the
        // cannot-login message, and a wrong status falls to the login-type messages.
        if (responseStatus.equals(tag_auth)) {
            if (statusCode.equals(struserinfo)) {
                String modeKey = StringDecoder.decode("ScKit-7b4c034c2c41b3589093ec71b1f93edd","ScKit-b4ecd48ecaf2f823");
                String modeDefault = StringDecoder.decode("ScKit-93b5fa5778e3d0a64f8ec0d6c776dbe0","ScKit-b4ecd48ecaf2f823");
                // The repository gets the text the user typed, encrypted, not the URL-encoded or
                // upper-cased form sent to the server.
                this.loginRepository.save(AppSettings.getStore().get(modeKey, modeDefault), Encrypt.encrypt(usernameField.getText().toString()), Encrypt.encrypt(passwordField.getText().toString()), Encrypt.encrypt(this.baseUrl));
                prefs = activity.getSharedPreferences(Config.BUNDLE_ID, MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                // A later put with the same key replaces the earlier one in the same edit, so each
                // key ends with one value.
                editor.putString(tag_created_at, tokenValue);
                String statusKey = StringDecoder.decode("ScKit-e9660bcfeb5be0a9c51cb152662c78dc","ScKit-b4ecd48ecaf2f823");
                editor.putString(statusKey, statusCode);
                editor.putString(tag_exp_date, expiryDate);
                editor.putString(tag_status, planName);
                editor.putString(tag_username, serverHost);
                editor.putString(tag_code, serverPort);
                editor.putString(tag_password, clientToken);
                editor.putString(main_node_key, accountId);
                editor.putString(tag_created_at, tokenValue);
                editor.putString(tag_status, planName);
                editor.putString(tag_password, clientToken);
                editor.putString(tag_exp_date, expiryDate);
                editor.putString(statusKey, statusCode);
                String api_mode = AppSettings.getStore().get(modeKey, modeDefault);
                editor.putString(StringDecoder.decode("ScKit-06c451e4b05595b9a112b67bda4641b8","ScKit-e4e0d16a5244ff5b"), api_mode);
                editor.putString(StringDecoder.decode("ScKit-43f8d87b4fb8bc41b904aadf6b27c725","ScKit-e4e0d16a5244ff5b"), StringDecoder.decode("ScKit-87bb78390fbe4d601feac862c9a88008","ScKit-e4e0d16a5244ff5b"));
                SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-184ff6f16e52b3d70205ee441d5513fdae86ab7c07155b71523403600eefa08d","ScKit-e4e0d16a5244ff5b"));
                editor.putString(StringDecoder.decode("ScKit-5814f57dac69f32ab59510b7e2ec258f01c75a002117e718a709355b8c2eb854","ScKit-e4e0d16a5244ff5b"), dateFormat.format(new Date()));
                editor.putString(StringDecoder.decode("ScKit-d9e986ebed2085823946386da4601cda24058c58bd443ce270962a7839097a5f","ScKit-e4e0d16a5244ff5b"), StringDecoder.decode("ScKit-e01081b684053a12d660080c8fa98af4","ScKit-e4e0d16a5244ff5b"));
                // apply and then commit, so the values are on disk before SplashActivity starts
                // and reads them.
                editor.apply();
                editor.commit();
                startActivity(new Intent(this, SplashActivity.class));
                finish();
            }
            else
                showMessageDialog(activity, getString(R.string.you_cant_login));
        }
        else
        {
            // The failure message depends on the stored login type. That key must exist, since
            // equals is called on the result. An unmatched type shows no message, but the dialog
            // is still dismissed below.
            String loginType = prefs.getString(StringDecoder.decode("ScKit-37d168aab6e4e06eaf0223b468857e46","ScKit-e4e0d16a5244ff5b"), null);
            if (loginType.equals(StringDecoder.decode("ScKit-ce425e538e4764f154ebaaf4d52b259c","ScKit-c3124b10e5fd4d9a"))) {
                showMessageDialog(activity, StringDecoder.decode("ScKit-6d71260f4885c4403a478054b5716eeb08dd5b33cb107775dce59fa28995174af238690d5a66d97225bbf587e7b7a97855031d49f8674bfffa71cced260997f476b700bc1149694f12f19fcbcc4bcef0","ScKit-c3124b10e5fd4d9a"));
            } else if (loginType.equals(StringDecoder.decode("ScKit-b01c8de4ffbc3b73c8781e74e19ee269","ScKit-c3124b10e5fd4d9a"))) {
                showMessageDialog(activity, getString(R.string.error_occurred));
            } else if (loginType.equals(StringDecoder.decode("ScKit-ce62255c5823b19e59cceccea6dc9968","ScKit-c3124b10e5fd4d9a"))) {
                showMessageDialog(activity, StringDecoder.decode("ScKit-3091e9b59e86dad3d8dad93d2ac9b12fa1eaf07d10fb16554124d074656532bb","ScKit-c3124b10e5fd4d9a"));
            }
        }
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Empties all three inputs and records the mode both in the store and, through
     * StringFormat.storeValue, in prefs.
     */
    public final void clearFieldsAndSave(String currentApiMode) {
        usernameField.setText("");
        passwordField.setText("");
        extraField.setText("");
        AppSettings.getStore().put(StringDecoder.decode("ScKit-718b12f8b13be238535d5df81603cdcb","ScKit-2ed17cb23f202161"), currentApiMode);
        StringFormat.storeValue(prefs, StringDecoder.decode("ScKit-bf6284c01831376a3c3e8c759f26731b","ScKit-2ed17cb23f202161"), currentApiMode);
    }

    public final void saveServerUrl(String serverUrl) {
        LoginActivity activity = activityContext;
        // Writes the URL to prefs synchronously and mirrors it into the store, so later reads from
        // either source see the same value.
        prefs = activity.getSharedPreferences(Config.BUNDLE_ID, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(StringDecoder.decode("ScKit-1c93da06c813574fdc6aa04764a87f53","ScKit-2ed17cb23f202161"), serverUrl);
        editor.apply();
        editor.commit();
        AppSettings.getStore().put(StringDecoder.decode("ScKit-310a37af23db2f0ea9420241abf46ea1","ScKit-2ed17cb23f202161"), serverUrl);
    }

    public final void showProfileChooser() {
        LayoutInflater layoutInflater = LayoutInflater.from(activityContext);
        View view = layoutInflater.inflate(R.layout.profile_view, null);
        AlertDialog alertdialog = new AlertDialog.Builder(activityContext).create();
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-9e91cc4cfe75876e7a8eeee7f9fcb862","ScKit-2ed17cb23f202161")));
        // setDialogContent returns the first profile button; the other four buttons and the custom
        // entry are then looked up in the same inflated view.
        Button profileOne = (Button) DialogHelpers.setDialogContent(alertdialog.getWindow(), colorDrawable, alertdialog, view, R.id.profileOne);
        Button profileTwo = view.findViewById(R.id.profileTwo);
        Button profileThree = view.findViewById(R.id.profileThree);
        Button profileFour = view.findViewById(R.id.profileFour);
        Button profileFive = view.findViewById(R.id.profileFive);
        View extraButton = view.findViewById(R.id.profileCustom);
        // The custom entry starts hidden. The first check below can show it; the second runs after
        // it and hides it again, so the second check wins when both apply.
        extraButton.setVisibility(View.GONE);

        // The pref is lowercased before comparing; it must exist, or toLowerCase is called on
        // null.
        if (prefs.getString(StringDecoder.decode("ScKit-ef6be6c7d5ce3767d2f7ce2a24c3e5d9","ScKit-66f88fc4116311b1"), null).toLowerCase().equals(StringDecoder.decode("ScKit-0e8b9ca8455f5a0e391ea34e76636e3c","ScKit-66f88fc4116311b1"))) {
            extraButton.setVisibility(View.VISIBLE);
        }
        if (prefs.contains(StringDecoder.decode("ScKit-a57a4ec401a599606cec7933e0a6b8a6","ScKit-66f88fc4116311b1")) && prefs.getString(StringDecoder.decode("ScKit-a57a4ec401a599606cec7933e0a6b8a6","ScKit-66f88fc4116311b1"), null).equals(StringDecoder.decode("ScKit-b96d3de31b34096bc609517d408a44bd","ScKit-66f88fc4116311b1"))) {
            extraButton.setVisibility(View.GONE);
        }

        // Each button's label comes from its own pref; a missing key gives a null label.
        profileOne.setText(prefs.getString(StringDecoder.decode("ScKit-3054d5c3f844e68fb14b59403b9e9e5c","ScKit-66f88fc4116311b1"), null));
        profileTwo.setText(prefs.getString(StringDecoder.decode("ScKit-122fa980e0a57b82442b84f637512dcb","ScKit-66f88fc4116311b1"), null));
        profileThree.setText(prefs.getString(StringDecoder.decode("ScKit-66d1a2e3c5cf9d8c405a0a2cce83b67b","ScKit-66f88fc4116311b1"), null));
        profileFour.setText(prefs.getString(StringDecoder.decode("ScKit-4ece8cd90f64cfc9c1161a71a25981dc","ScKit-66f88fc4116311b1"), null));
        profileFive.setText(prefs.getString(StringDecoder.decode("ScKit-13dd39a4f904e692c98f4d5f64ebe866","ScKit-66f88fc4116311b1"), null));

        indicatorA = view.findViewById(R.id.indicator1);
        indicatorB = view.findViewById(R.id.indicator2);
        indicatorC = view.findViewById(R.id.indicator3);
        indicatorD = view.findViewById(R.id.indicator4);
        indicatorE = view.findViewById(R.id.indicator5);

        // All five checks compare against the same value; a match hides both the profile button
        // and its indicator.
        if(prefs.getString(StringDecoder.decode("ScKit-eb873ff85816fdd5686b347575e0ecb9","ScKit-8bdb487bc945f4c9"), null).equals(StringDecoder.decode("ScKit-59f9a3721018caf07d94b6c4def45a11","ScKit-8bdb487bc945f4c9"))) {
            profileOne.setVisibility(View.GONE);
            indicatorA.setVisibility(View.GONE);
        }
        if(prefs.getString(StringDecoder.decode("ScKit-2ed6ca459cc81bca8961871b96b6fc8f","ScKit-8bdb487bc945f4c9"), null).equals(StringDecoder.decode("ScKit-59f9a3721018caf07d94b6c4def45a11","ScKit-8bdb487bc945f4c9"))) {
            profileTwo.setVisibility(View.GONE);
            indicatorB.setVisibility(View.GONE);
        }
        if(prefs.getString(StringDecoder.decode("ScKit-7bf2200b59399be314ef8349dab6152b","ScKit-8bdb487bc945f4c9"), null).equals(StringDecoder.decode("ScKit-59f9a3721018caf07d94b6c4def45a11","ScKit-8bdb487bc945f4c9"))) {
            profileThree.setVisibility(View.GONE);
            indicatorC.setVisibility(View.GONE);
        }
        if(prefs.getString(StringDecoder.decode("ScKit-2597c7788dabb4241a471acfa268b3bf","ScKit-8bdb487bc945f4c9"), null).equals(StringDecoder.decode("ScKit-59f9a3721018caf07d94b6c4def45a11","ScKit-8bdb487bc945f4c9"))) {
            profileFour.setVisibility(View.GONE);
            indicatorD.setVisibility(View.GONE);
        }
        if(prefs.getString(StringDecoder.decode("ScKit-a0ce0f86ebee6a14708b27d7a95ac668","ScKit-8bdb487bc945f4c9"), null).equals(StringDecoder.decode("ScKit-59f9a3721018caf07d94b6c4def45a11","ScKit-8bdb487bc945f4c9"))) {
            profileFive.setVisibility(View.GONE);
            indicatorE.setVisibility(View.GONE);
        }
        // Profiles one to five get DialogButtonListener codes 4 to 8 with this dialog; the custom
        // entry uses ViewClickListener code 4 instead.
        profileOne.setOnClickListener(new DialogButtonListener(this, alertdialog, 4));
        profileTwo.setOnClickListener(new DialogButtonListener(this, alertdialog, 5));
        profileThree.setOnClickListener(new DialogButtonListener(this, alertdialog, 6));
        profileFour.setOnClickListener(new DialogButtonListener(this, alertdialog, 7));
        profileFive.setOnClickListener(new DialogButtonListener(this, alertdialog, 8));

        extraButton.setOnClickListener(new ViewClickListener(this, 4));
        // The store value is tested with contains, in order from profile one to five, and the
        // first match wins. A value containing the markers of both profiles two and four lights
        // only indicator B. If none matches, the alphas stay as the layout set them.
        if(AppSettings.getStore().get(StringDecoder.decode("ScKit-2b5a418bd6cd287a093cf1156ebaf3e3","ScKit-22b9c4b8dd9af564"), StringDecoder.decode("ScKit-f51d566568defa2fa8c9fbf4c90e4b95","ScKit-22b9c4b8dd9af564")).contains(StringDecoder.decode("ScKit-94bf431026168eba7fade0c6f08969db","ScKit-22b9c4b8dd9af564"))) {
            indicatorA.setAlpha(1.0f);
            indicatorB.setAlpha(0);
            indicatorC.setAlpha(0);
            indicatorD.setAlpha(0);
            indicatorE.setAlpha(0);
        } else if(AppSettings.getStore().get(StringDecoder.decode("ScKit-2b5a418bd6cd287a093cf1156ebaf3e3","ScKit-22b9c4b8dd9af564"), StringDecoder.decode("ScKit-f51d566568defa2fa8c9fbf4c90e4b95","ScKit-22b9c4b8dd9af564")).contains(StringDecoder.decode("ScKit-0f388758bbffbfbb21ca7748a0c6d6d9","ScKit-22b9c4b8dd9af564"))) {
            indicatorA.setAlpha(0);
            indicatorB.setAlpha(1.0f);
            indicatorC.setAlpha(0);
            indicatorD.setAlpha(0);
            indicatorE.setAlpha(0);
        } else if(AppSettings.getStore().get(StringDecoder.decode("ScKit-2b5a418bd6cd287a093cf1156ebaf3e3","ScKit-22b9c4b8dd9af564"), StringDecoder.decode("ScKit-f51d566568defa2fa8c9fbf4c90e4b95","ScKit-22b9c4b8dd9af564")).contains(StringDecoder.decode("ScKit-70399b9930b9ca5e7b3606d831bb9d5b","ScKit-22b9c4b8dd9af564"))) {
            indicatorA.setAlpha(0);
            indicatorB.setAlpha(0);
            indicatorC.setAlpha(1.0f);
            indicatorD.setAlpha(0);
            indicatorE.setAlpha(0);
        } else if(AppSettings.getStore().get(StringDecoder.decode("ScKit-2b5a418bd6cd287a093cf1156ebaf3e3","ScKit-22b9c4b8dd9af564"), StringDecoder.decode("ScKit-f51d566568defa2fa8c9fbf4c90e4b95","ScKit-22b9c4b8dd9af564")).contains(StringDecoder.decode("ScKit-f0d253cba1ac477d6d336b82bb2e152d","ScKit-22b9c4b8dd9af564"))) {
            indicatorA.setAlpha(0);
            indicatorB.setAlpha(0);
            indicatorC.setAlpha(0);
            indicatorD.setAlpha(1.0f);
            indicatorE.setAlpha(0);
        } else if (AppSettings.getStore().get(StringDecoder.decode("ScKit-2b5a418bd6cd287a093cf1156ebaf3e3","ScKit-22b9c4b8dd9af564"), StringDecoder.decode("ScKit-f51d566568defa2fa8c9fbf4c90e4b95","ScKit-22b9c4b8dd9af564")).contains(StringDecoder.decode("ScKit-33d63c6a2a6a10d1e97d26e673bafc9c","ScKit-2977893d9ffea4e0"))) {
            indicatorA.setAlpha(0);
            indicatorB.setAlpha(0);
            indicatorC.setAlpha(0);
            indicatorD.setAlpha(0);
            indicatorE.setAlpha(1.0f);
        }
        alertdialog.show();
    }

    public final void updateLayoutForState() {
        String defaultApiMode = StringDecoder.decode("ScKit-29616fad03bb880fb0a26df39751dd92","ScKit-607a7a1b2eca54dc");
        // The store mode picks the layout family. Two families look further at the stored login
        // type, which must exist or equals throws. A mode that matches nothing leaves every view
        // as it was.
        String apiMode = AppSettings.getStore().get(StringDecoder.decode("ScKit-fee8d78e2e717e0d08344c53dbe714b5","ScKit-2977893d9ffea4e0"), defaultApiMode);
        String codeMode = StringDecoder.decode("ScKit-154b81f4e7d816e2e57ba720756d9132","ScKit-607a7a1b2eca54dc");
        String fieldsMode = StringDecoder.decode("ScKit-216415aac8a351976752deddf2391d50","ScKit-607a7a1b2eca54dc");
        String waitMode = StringDecoder.decode("ScKit-f7f5a44d94d3414907fc796009efa97a","ScKit-607a7a1b2eca54dc");
        String waitButtonText = StringDecoder.decode("ScKit-fd358816687bbc7012d786f3fd7cc2a6","ScKit-607a7a1b2eca54dc");
        String loginTypeKey = StringDecoder.decode("ScKit-7e90a36454bd4131535a5d9dae2d1ec0","ScKit-607a7a1b2eca54dc");
        String codeButtonText = StringDecoder.decode("ScKit-010f5e3e9e47b1a4fcc8203a19c87fc9","ScKit-607a7a1b2eca54dc");
        String codeHint = StringDecoder.decode("ScKit-dc632da7e72647bc5b09ce2763f2da26","ScKit-5e3a71117f059283");
        if (apiMode.equals(StringDecoder.decode("ScKit-d7f94aebfcd152948e0336f28e839c9c","ScKit-607a7a1b2eca54dc"))) {
            String loginType = prefs.getString(loginTypeKey, null);
            // Waiting state: only the loading layout is shown and the login button relabelled.
            // Views hidden here are not made visible again by the other branches.
            if (loginType.equals(waitMode)) {
                this.loadingLayout.setVisibility(View.VISIBLE);
                this.titleText.setVisibility(View.GONE);
                this.contentLayout.setVisibility(View.GONE);
                this.usernameContainer.setVisibility(View.GONE);
                this.passwordContainer.setVisibility(View.GONE);
                loginButton.setText(waitButtonText);
            } else if (loginType.equals(fieldsMode)) {
                this.titleText.setText(R.string.login_to_xyz_account);
                this.usernameContainer.setVisibility(View.VISIBLE);
                this.passwordContainer.setVisibility(View.VISIBLE);
                usernameField.setHint(StringDecoder.decode("ScKit-f79808be210604faed0bd5997fe0609ea7be347989e8a7f4eb897575d2375773","ScKit-08d0a9fc1e599fca"));
            } else if (loginType.equals(codeMode)) {
                this.titleText.setText(R.string.login_code);
                this.contentLayout.setVisibility(View.GONE);
                this.usernameContainer.setVisibility(View.GONE);
                this.passwordContainer.setVisibility(View.VISIBLE);
                extraField.setHint(codeHint);
                loginButton.setText(codeButtonText);
            }
        } else if (apiMode.equals(StringDecoder.decode("ScKit-6b207eab1201e3aec25813b3ac6daa69","ScKit-607a7a1b2eca54dc"))) {
            this.titleText.setText(R.string.login_to_xyz_account_array);
            this.usernameContainer.setVisibility(View.GONE);
            this.passwordContainer.setVisibility(View.GONE);
            usernameField.setHint(StringDecoder.decode("ScKit-8f5a5bf02634fdea7870e55bcc9cfb98","ScKit-5e3a71117f059283"));
        } else if (apiMode.equals(StringDecoder.decode("ScKit-d6805cf05ab652846b3485c099ee8d22","ScKit-607a7a1b2eca54dc"))) {
            this.titleText.setText(StringDecoder.decode("ScKit-b7a8f1404b94e0c5c1f73ad6754e841ba172e35f3f7f329633489a0bd0b60a43","ScKit-5e3a71117f059283"));
            this.usernameContainer.setVisibility(View.VISIBLE);
            this.passwordContainer.setVisibility(View.VISIBLE);
            usernameField.setHint(StringDecoder.decode("ScKit-cc6ba2a341c25265a233e07bd26031152332ccfd2ad7dd584706515ecf8a5977","ScKit-5e3a71117f059283"));
        } else if (apiMode.equals(defaultApiMode)) {
            String loginType = prefs.getString(loginTypeKey, null);
            if (loginType.equals(waitMode)) {
                this.loadingLayout.setVisibility(View.VISIBLE);
                this.titleText.setVisibility(View.GONE);
                this.contentLayout.setVisibility(View.GONE);
                this.usernameContainer.setVisibility(View.GONE);
                this.passwordContainer.setVisibility(View.GONE);
                loginButton.setText(waitButtonText);
            } else if (loginType.equals(fieldsMode)) {
                this.titleText.setText(R.string.login_to_account);
                this.usernameContainer.setVisibility(View.VISIBLE);
                this.passwordContainer.setVisibility(View.VISIBLE);
                usernameField.setHint(StringDecoder.decode("ScKit-bbdcdf75ebf8e5ec1768810b9c6694fba172e35f3f7f329633489a0bd0b60a43","ScKit-5e3a71117f059283"));
            } else if (loginType.equals(StringDecoder.decode("ScKit-e7f2ec5ef13c3853878ea1a8b2d1924e","ScKit-5e3a71117f059283")) || loginType.equals(codeMode)) {
                this.titleText.setText(R.string.login_code);
                this.contentLayout.setVisibility(View.GONE);
                this.usernameContainer.setVisibility(View.GONE);
                this.passwordContainer.setVisibility(View.VISIBLE);
                extraField.setHint(codeHint);
                loginButton.setText(codeButtonText);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // From Android P the cutout mode is set on a copy of the window attributes, which is then
        // written back with setAttributes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            WindowFlagHelper.applyCutoutMode(layoutParams);
            getWindow().setAttributes(layoutParams);
        }

        ImageView backgroundImage = findViewById(R.id.iv_bg);
        LoginActivity activity = activityContext;
        // Background drawable depends on Methods.isPlayerMode for this activity.
        if (Methods.isPlayerMode(activity))
            backgroundImage.setBackgroundResource(R.drawable.ic_bg_tv);
        else
            backgroundImage.setBackgroundResource(R.drawable.ic_bg_no_tv);

        // Registered here and unregistered in onDestroy. From Android 13 the registration goes
        // through ReceiverHelper instead of the plain call.
        final IntentFilter intentFilter = new IntentFilter(StringDecoder.decode("ScKit-f691f68db40449cba0e223967bc18d8d2dc8d8b592ff8b0ab7a47cb29be9e5f0","ScKit-c0429533ead99561"));
        networkReceiver = new NetworkStateReceiver(this, 1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverHelper.registerReceiver(activity, networkReceiver, intentFilter);
        } else {
            registerReceiver(networkReceiver, intentFilter);
        }
        String logTag = StringDecoder.decode("ScKit-7fd095986bc8bc81d6261278b46e9874","ScKit-c0429533ead99561");
        Log.d(logTag, StringDecoder.decode("ScKit-14877c9cfcf0ce58b86c505c0d7dc90f588d9a03f91ac6cb7f21e193324b207c31b06457c8d573e3db94e7da00c6084f","ScKit-c0429533ead99561"));

        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From Android R the display's real metrics are used. Below that, getMetrics fills the
            // object and getRealMetrics then overwrites it, so the real metrics win there too.
            getDisplay().getRealMetrics(displayMetrics);
        } else {
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        }

        // Scale factor relative to a 160 dpi screen
        this.densityScale = displayMetrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT;

        // prefs, its editor, both databases and the progress dialog must exist before the
        // credential and layout methods below, and before any request path runs.
        prefs = activity.getSharedPreferences(Config.BUNDLE_ID, MODE_PRIVATE);
        prefsEditor = prefs.edit();
        loginRepository = new AccountDatabase(this, 0);
        contentDatabase = new AppDatabaseHelper(activity);
        progressDialog = new ProgressDialog(this);

        this.contentLayout = findViewById(R.id.contentLayout);
        this.loadingLayout = findViewById(R.id.pleaseWait);
        this.loadingLayout.setVisibility(View.GONE);

        this.brandText = findViewById(R.id.brandName);
        this.primaryText = findViewById(R.id.mainTxt);
        this.secondaryText = findViewById(R.id.subTxt);

        // The brand name is shown upper-cased; its pref must exist, or toUpperCase is called on
        // null.
        this.brandText.setText(prefs.getString(StringDecoder.decode("ScKit-cacf3ad6c875ed3e8cba461ccae3f3ef","ScKit-c0429533ead99561"), null).toUpperCase());
        this.primaryText.setText(prefs.getString(StringDecoder.decode("ScKit-419ff27832798408dc528564b40aa8b3","ScKit-c0429533ead99561"), null));
        this.secondaryText.setText(prefs.getString(StringDecoder.decode("ScKit-3315bab300870a053f5df3afc826ead0","ScKit-c0429533ead99561"), null));

        usernameField = findViewById(R.id.userName);
        usernameField.setFocusable(true);
        // Username takes focus first.
        usernameField.requestFocus();
        passwordField = findViewById(R.id.password);
        extraField = findViewById(R.id.extraValue);
        loginButton = findViewById(R.id.loginBtn);
        altActionButton = findViewById(R.id.otherLoginBtn);
        // Hidden by default and shown at the serverName check below only for a non-empty name that
        // differs from the single-flavor value.
        altActionButton.setVisibility(View.GONE);
        ImageView logoImage = findViewById(R.id.iv_logo);
        View tabOverlay = findViewById(R.id.selectTab);
        // Brought in front of its siblings in draw order.
        tabOverlay.bringToFront();

        this.continueButton = findViewById(R.id.btnContinue);
        this.usernameContainer = findViewById(R.id.frameLayout1);
        this.passwordContainer = findViewById(R.id.frameLayout2);
        this.titleText = findViewById(R.id.mainTxt1);

        this.settingsButton = findViewById(R.id.btnSetting);
        String flavor = Config.flavor;
        String singleFlavor = StringDecoder.decode("ScKit-908b0d62004acba616217f816618bbe2","ScKit-9a55c42fc653df95");
        // For the single-flavor build, contentLayout is hidden and its height forced to 1 px
        // through its LinearLayout params; the title is hidden too.
        if (flavor.equals(singleFlavor)) {
            contentLayout.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
            params.height = 1;
            contentLayout.setLayoutParams(params);
            titleText.setVisibility(View.GONE);
        }

        String savedModeKey = StringDecoder.decode("ScKit-4a0ebc1632b25468e971b72a60fda079","ScKit-9a55c42fc653df95");
        String fallbackMode = StringDecoder.decode("ScKit-55caa40d03dc2ebc30c65465a000f4c4","ScKit-9a55c42fc653df95");
        String fallbackSuffix = StringDecoder.decode("ScKit-db59402630952288af3cf346b8951610","ScKit-9a55c42fc653df95");
        String storeModeKey = StringDecoder.decode("ScKit-1a6873215494ea178d15d03c05c148f9","ScKit-9a55c42fc653df95");
        // Copies the saved mode into the store and derives defaultMode from it. The last two
        // branches give the same suffix, so any mode outside the three named ones behaves like the
        // fallback. With no saved mode, the store gets the fallback mode and defaultMode the
        // fallback suffix.
        if (prefs.contains(savedModeKey)) {
            AppSettings.getStore().put(storeModeKey, prefs.getString(savedModeKey, null));
            String currentMode = AppSettings.getStore().get(storeModeKey, fallbackMode);
            if (currentMode.equals(StringDecoder.decode("ScKit-b0d10d240425706bbe1a52d6b3317eeb","ScKit-344909ac12b4b61d"))) {
                this.defaultMode = StringDecoder.decode("ScKit-393a0b04dd02c0d04be24681c091903a","ScKit-344909ac12b4b61d");
            } else if (currentMode.equals(StringDecoder.decode("ScKit-81a7df16de5a3bcba2b18c3a48bcde18","ScKit-344909ac12b4b61d"))) {
                this.defaultMode = StringDecoder.decode("ScKit-e4f2b93e98c99cca3a9b60603e1a4e25","ScKit-344909ac12b4b61d");
            } else if (currentMode.equals(StringDecoder.decode("ScKit-abebe51222cb8dc5d0541c174aa26cc0","ScKit-344909ac12b4b61d"))) {
                this.defaultMode = StringDecoder.decode("ScKit-b45672516751838d590a79cb00df427b","ScKit-344909ac12b4b61d");
            } else if (currentMode.equals(fallbackMode)) {
                this.defaultMode = fallbackSuffix;
            } else {
                this.defaultMode = fallbackSuffix;
            }
        } else {
            AppSettings.getStore().put(storeModeKey, fallbackMode);
            this.defaultMode = fallbackSuffix;
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) settingsButton.getLayoutParams();
        // densityScale keeps its fraction, so 120 dpi gives a 26 px button, 240 dpi 52 px,
        // 320 dpi 70 px and 480 dpi 105 px.
        layoutParams.width = layoutParams.height = (int) (densityScale * 35);
        settingsButton.setLayoutParams(layoutParams);

        String apiMode = prefs.getString(StringDecoder.decode("ScKit-14687082be3e8979200f9c8c79dbdb32","ScKit-d27173a87bfe9d76"), null);
        // The settings button is hidden for one stored mode value; that pref must exist, since
        // equals is called on it.
        if (apiMode.equals(StringDecoder.decode("ScKit-b03478ba92f7bbb563fe31eddecaa95d","ScKit-d27173a87bfe9d76"))) settingsButton.setVisibility(View.GONE);
        // Listener codes tie each view to its action: settings uses click code 0 and focus code 0,
        // login uses click code 1, the alternate button uses ButtonClickListener code 9, and
        // continue uses click code 2 and focus code 1.
        this.settingsButton.setOnClickListener(new ViewClickListener(this, 0));
        this.settingsButton.setOnFocusChangeListener(new FocusChangeListener(this, 0));
        loginButton.setOnClickListener(new ViewClickListener(this, 1));
        altActionButton.setOnClickListener(new ButtonClickListener(this, 9));
        this.continueButton.setOnClickListener(new ViewClickListener(this, 2));
        this.continueButton.setOnFocusChangeListener(new FocusChangeListener(this, 1));

        if (prefs.contains(StringDecoder.decode("ScKit-72d8b39156e67322dd3eaaab48a05cc4","ScKit-d27173a87bfe9d76"))) {
            this.serverName = prefs.getString(StringDecoder.decode("ScKit-72d8b39156e67322dd3eaaab48a05cc4","ScKit-d27173a87bfe9d76"), null);
            Log.d(logTag, StringDecoder.decode("ScKit-a053676a7c6fc19795eda2aaffff24c84edee75033c3e547c8229a59c143fd00","ScKit-d27173a87bfe9d76") + this.serverName);
            // An empty server name, or one equal to the single-flavor string, keeps the alternate
            // button hidden.
            if (this.serverName.equals(singleFlavor) || this.serverName.length() == 0) {
                altActionButton.setVisibility(View.GONE);
            } else {
                altActionButton.setVisibility(View.VISIBLE);
            }
        }
        Methods.deleteLocalFile();

        // Each stale key is removed with its own commit, and only if present.
        SharedPreferences.Editor cleanUp = prefs.edit();
        if (prefs.contains(StringDecoder.decode("ScKit-fd83a1a4e14e7c2f60cee2b563df5ae44ec431d56507bb819132b1c55f60f760","ScKit-c02f7b08fc1f160d"))) cleanUp.remove(StringDecoder.decode("ScKit-fd83a1a4e14e7c2f60cee2b563df5ae44ec431d56507bb819132b1c55f60f760","ScKit-c02f7b08fc1f160d")).commit();
        if (prefs.contains(StringDecoder.decode("ScKit-0ed79560a6c22c8ecb55f7943086a249","ScKit-c02f7b08fc1f160d"))) cleanUp.remove(StringDecoder.decode("ScKit-0ed79560a6c22c8ecb55f7943086a249","ScKit-c02f7b08fc1f160d")).commit();
        Intent clearIntent = new Intent(StringDecoder.decode("ScKit-b21ccada7a730128cad9572780a22c3b","ScKit-c02f7b08fc1f160d"));
        sendBroadcast(clearIntent);

        // Runs after every view is found and defaultMode chosen, since both methods read the
        // fields and loadSavedCredentials appends defaultMode.
        this.loadSavedCredentials();
        this.updateLayoutForState();

        if (flavor.equals(singleFlavor)) {
            // In the single-flavor build, the profile dialog opens unless a stored value says
            // otherwise; in that case another pref is written instead.
            if (!prefs.getString(StringDecoder.decode("ScKit-beadd814c3b78b2913c1b73770598a9e","ScKit-c02f7b08fc1f160d"), null).equals(StringDecoder.decode("ScKit-eb0d37f4898a02e2c140758f9cf72f51","ScKit-c02f7b08fc1f160d"))) {
                this.showProfileChooser();
            } else {
                prefsEditor = prefs.edit();
                prefsEditor.putString(StringDecoder.decode("ScKit-a059abca8c4877e89c0816a5b1d8d3fe196a143938d4931c6a54ca970596b2ae","ScKit-3308b6e7bbee71d8"), StringDecoder.decode("ScKit-5fbdd9fef3c464d9bfb9ea03567b391e","ScKit-3308b6e7bbee71d8"));
                prefsEditor.apply();
                prefsEditor.commit();
            }
        }

        // The continue button is shown only when this pref has one value; the pref must exist.
        if (prefs.getString(StringDecoder.decode("ScKit-afe98e4a804315e3dccf4b8c542163146f5fb1bdd1d8062eaad869a9b269b016","ScKit-3308b6e7bbee71d8"), null).equals(StringDecoder.decode("ScKit-c2e8568811f5d40f17f7758c96b281d8","ScKit-3308b6e7bbee71d8"))) {
            this.continueButton.setVisibility(View.VISIBLE);
        } else {
            this.continueButton.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver that onCreate always registers.
        unregisterReceiver(networkReceiver);
        // The store flag is cleared here and in onStop and set in onResume, so it is true only
        // between onResume and the next onStop or onDestroy.
        AppSettings.getStore().setFlag(StringDecoder.decode("ScKit-79812a55f8db6d423e40363d6a381ac1e32f96f4696dec4e0198f2c7dff305f3","ScKit-7432b1fa7044eea0"), false);
        // The local receiver is unregistered only if onResume registered it, and the flag is reset
        // to match.
        if (receiverRegistered) {
            LocalBroadcastHelper.getInstance(this).unregister(this.connectivityReceiver);
            receiverRegistered = false;
        }
        // Both databases opened in onCreate are closed last, after the receivers.
        this.loginRepository.close();
        this.contentDatabase.close();
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppSettings.getStore().setFlag(StringDecoder.decode("ScKit-79812a55f8db6d423e40363d6a381ac1e32f96f4696dec4e0198f2c7dff305f3","ScKit-7432b1fa7044eea0"), true);
        usernameField.setFocusable(true);
        // receiverRegistered keeps the local receiver from being registered again on later resumes;
        // onDestroy unregisters it only when it is set.
        if (!receiverRegistered) {
            LocalBroadcastHelper.getInstance(this).register(connectivityReceiver, new IntentFilter(StringDecoder.decode("ScKit-afb8043e980283fbd86769b0fb214552","ScKit-7432b1fa7044eea0")));
            receiverRegistered = true;
        }
        Configuration config = getBaseContext().getResources().getConfiguration();
        // The language pref must exist, because the Locale constructor throws on null. The locale
        // becomes the JVM default and is pushed into the base context's resources on every resume.
        Locale locale = new Locale(prefs.getString(StringDecoder.decode("ScKit-3302dac5b11bcbcf27b62e2446cf99c5","ScKit-7432b1fa7044eea0"), null));
        Locale.setDefault(locale);
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }

    @Override
    public final void onStop() {
        super.onStop();
        AppSettings.getStore().setFlag(StringDecoder.decode("ScKit-79812a55f8db6d423e40363d6a381ac1e32f96f4696dec4e0198f2c7dff305f3","ScKit-7432b1fa7044eea0"), false);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Hides the system bars whenever the window gains focus, except on a device that is both
        // an emulator and a television.
        if (hasFocus && !(Methods.isEmulatorDevice() && Methods.isTelevision(activityContext))) {
            // Hide the status and navigation bars
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // From Android R the insets controller hides both bar types; InsetsHelper sets
                // fitting and controller behaviour, and the block is skipped if the controller is
                // null.
                InsetsHelper.disableFitsSystemWindows(getWindow());
                if (getWindow().getInsetsController() != null) {
                    getWindow().getInsetsController().hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                    InsetsHelper.configureInsets(getWindow().getInsetsController());
                }
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                // setSystemUiVisibility replaces the whole flag set, so the flags in this second
                // call are the ones left in effect.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
        }
    }

    public final void handleActivationResult(String activationValue) {
        SharedPreferences.Editor editor = prefs.edit();
        // Removes one stored key if present; the later apply and commit have no further pending
        // change.
        if (prefs.contains(StringDecoder.decode("ScKit-df12a6c2052a5717cda77070e27c9c03f281e4e73d1667a2e60dbe5999bb014a","ScKit-764d2993d59edde1"))) editor.remove(StringDecoder.decode("ScKit-df12a6c2052a5717cda77070e27c9c03f281e4e73d1667a2e60dbe5999bb014a","ScKit-764d2993d59edde1")).commit();
        editor.apply();
        editor.commit();
        // Saved credentials are cleared before any login path starts; only a successful reply
        // saves them again.
        this.loginRepository.clear();
        String logMsg = StringDecoder.decode("ScKit-4f410880232e5c2d85f903fb1ea348735e591ce5ad30f94ff30c9d3dce3b71a8","ScKit-764d2993d59edde1") + prefs.getString(StringDecoder.decode("ScKit-d4ba38b9342bdc719e4b0220a10ff02f","ScKit-764d2993d59edde1"), null);
        String logTag = StringDecoder.decode("ScKit-bc73cacb1c2dd0dd3f7baa930f6811bf","ScKit-764d2993d59edde1");
        Log.d(logTag, logMsg);
        // The stored mode is copied into the store when present and then decides the path: two
        // SyncTask variants, a URL-based POST, or performLogin for the default and any unmatched
        // mode.
        if (prefs.contains(StringDecoder.decode("ScKit-d4ba38b9342bdc719e4b0220a10ff02f","ScKit-764d2993d59edde1"))) AppSettings.getStore().put(StringDecoder.decode("ScKit-755cb504ac28fb52cfe9094de7f1ceef","ScKit-764d2993d59edde1"), prefs.getString(StringDecoder.decode("ScKit-d4ba38b9342bdc719e4b0220a10ff02f","ScKit-764d2993d59edde1"), null));

        String currentMode = AppSettings.getStore().get(StringDecoder.decode("ScKit-755cb504ac28fb52cfe9094de7f1ceef","ScKit-764d2993d59edde1"), StringDecoder.decode("ScKit-d801ccf6cff8132670d1f533c1ef7be9","ScKit-764d2993d59edde1"));
        if (currentMode.equals(StringDecoder.decode("ScKit-0b42c17603ba665517a97cd33dd3d238","ScKit-764d2993d59edde1"))) {
            new SyncTask(this).execute();
        } else if (currentMode.equals(StringDecoder.decode("ScKit-fe6ae67f2f281ea9d48093ed62b3ffe1","ScKit-764d2993d59edde1"))) {
            new SyncTask(this, null).execute();
        } else if (currentMode.equals(StringDecoder.decode("ScKit-f040aa01f6fa51cc9c5c765e88db31bd","ScKit-764d2993d59edde1"))) {
            Log.d(logTag, StringDecoder.decode("ScKit-76df1fb487c4f282a10a25a32e0ece29ca98f2a136f79be3992eeb7a0e1acf0b","ScKit-764d2993d59edde1"));
            // With a URL stored under this key, it is decrypted and sendAccountRequest is called
            // directly, skipping the first POST. Without one, a POST to baseUrl plus a fixed path
            // asks for it.
            if (prefs.contains(StringDecoder.decode("ScKit-6d1b724c9624c55e69b07dc8bbbe3be0","ScKit-9053e69afaf70d3c")))
            {
                String serverUrl = Encrypt.decrypt(prefs.getString(StringDecoder.decode("ScKit-6d1b724c9624c55e69b07dc8bbbe3be0","ScKit-9053e69afaf70d3c"), null));
                Log.d(logTag, StringDecoder.decode("ScKit-2724bd5a709cc3033116897868bf96dfdac4a6b8836025030fea5f8140813e83d95819523c10401198e0e2618fb8a66b4b60a1f7194a89f7515cbc9bff3b9ffa36385220b7c831f6532bc3525e3ab316","ScKit-9053e69afaf70d3c") + serverUrl);
                sendAccountRequest(serverUrl);
            } else {
                Log.d(logTag, StringDecoder.decode("ScKit-2724bd5a709cc3033116897868bf96dfdac4a6b8836025030fea5f8140813e8355389f7936096d0a25fffa9b21d0695093a78c53e177833d9e810fc5483cbdaa787d352ae9ac9133d5e7ce2190f7cd17","ScKit-9053e69afaf70d3c"));
                String urlToHit = Checks.concat(new StringBuilder(), baseUrl, StringDecoder.decode("ScKit-6a624c9fea5fa62ff727dd108658e76baa6bf3ea5ad8138de94e6f2135826593b4664a909ed3049d6be1b59d5e930541","ScKit-9053e69afaf70d3c"));
                try {
                    // The body's single field is userName, a fixed separator, then a value from
                    // Settings.Secure under a fixed name. The tag routes the reply through
                    // onResponse to saveCredentialsFromJson.
                    String deviceId = Settings.Secure.getString(activityContext.getContentResolver(),
                            StringDecoder.decode("ScKit-3d807cbe54510d028e7bd6aac4f3168c", "ScKit-9053e69afaf70d3c"));
                    HashMap<String, String> map = new HashMap<>();
                    map.put(StringDecoder.decode("ScKit-60cd0d71fe75cba0167f93243700bb22","ScKit-9053e69afaf70d3c"),
                            userName + StringDecoder.decode("ScKit-0f2ad61386b737a21742d9459b3b63e3", "ScKit-9053e69afaf70d3c") + deviceId);
                    JSONObject requestBody = new JSONObject(map);
                    new JsonRequest(JsonRequest.POST, this, this, StringDecoder.decode("ScKbz-rl6is5gr086ay4r907j320w3ndqhv07t","ScKit-e940230d48f217de"), urlToHit, requestBody, this.userName, this.password);
                } catch (Exception e) {
                    Log.d(logTag, StringDecoder.decode("ScKit-2724bd5a709cc3033116897868bf96df02388c3c37f584024fa7b29330f2fd375be60c0184cc27706c0700ea4a9ae4a30431e99cc2138d77caa0b710f51d6ddfcf79b1f612c993a442f1ce07f58a310b", "ScKit-9053e69afaf70d3c"));
                }
            }
        } else if (currentMode.equals(StringDecoder.decode("ScKit-d801ccf6cff8132670d1f533c1ef7be9","ScKit-764d2993d59edde1"))) {
            performLogin();
        } else {
            performLogin();
        }
        // The activation value is stored after the request has started. It goes both into the
        // store and into prefs through the same editor used above.
        AppSettings.getStore().put(StringDecoder.decode("ScKit-f6ff30bc75c438d0aaf7d58a155a79df","ScKit-9053e69afaf70d3c"), activationValue);
        editor.putString(StringDecoder.decode("ScKit-3b28e3d6d8781dad858e56e0827ab561","ScKit-1aa4f6f1056745c4"), activationValue);
        editor.apply();
        editor.commit();
    }

    public final void updateTabHighlight() {
        // The tab value in the store picks which of the three image views is fully visible; the
        // other two get zero alpha, and an unmatched value leaves them unchanged.
        String tabMode = AppSettings.getStore().get(StringDecoder.decode("ScKit-30a29ad682f2eaa87ef5f156831a7669","ScKit-1aa4f6f1056745c4"), StringDecoder.decode("ScKit-d4a1e23be34fc9e415fd76c3d3b1579e","ScKit-1aa4f6f1056745c4"));
        if (tabMode.equals(StringDecoder.decode("ScKit-9f53931761defc2115c080b79aa27277","ScKit-1aa4f6f1056745c4"))) {
            moviesButton.setAlpha(0.0f);
            liveButton.setAlpha(1.0f);
            seriesButton.setAlpha(0.0f);
        } else if (tabMode.equals(StringDecoder.decode("ScKit-29ca01937c13854def731e83872efbcf","ScKit-1aa4f6f1056745c4"))) {
            moviesButton.setAlpha(0.0f);
            liveButton.setAlpha(0.0f);
            seriesButton.setAlpha(1.0f);
        } else if (tabMode.equals(StringDecoder.decode("ScKit-d4a1e23be34fc9e415fd76c3d3b1579e","ScKit-1aa4f6f1056745c4"))) {
            moviesButton.setAlpha(1.0f);
            liveButton.setAlpha(0.0f);
            seriesButton.setAlpha(0.0f);
        }
        // The form layout is recomputed after every tab change.
        this.updateLayoutForState();
    }
}
