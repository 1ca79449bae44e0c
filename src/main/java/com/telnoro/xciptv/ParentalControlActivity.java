/*
 * Runs the parental-control screen, which shows whether the lock is enabled and wires the PIN and
 * clear buttons. onCreate builds the views, picks a flag image by player mode, and opens the
 * preferences, the list database and the account database. It then looks up a saved account, sets
 * the status label from a stored preference, attaches a ParentalButtonListener to each button and
 * starts a DataLoadTask with this activity. The lifecycle methods keep one AppSettings boolean
 * true from onResume until onStop or onDestroy. The same methods register a FinishReceiver once
 * and unregister it on destroy. The lists and JSON fields are public and are set by no code in
 * this class apart from the constructor's empty lists.
 */
package com.telnoro.xciptv;

import compat.WindowFlagHelper;

import ui.ParentalButtonListener;
import ui.MessageDialogListener;
import ui.DataLoadTask;

import data.AccountDatabase;
import data.ListsDatabase;

import models.SavedAccount;

import settings.AppSettings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.telnoro.xciptv.util.Config;
import com.telnoro.xciptv.util.Methods;
import com.google.android.gms.internal.ads.DialogHelpers;

import broadcast.FinishReceiver;

import java.util.ArrayList;

import org.json.JSONArray;

import stringkit.StringDecoder;

public class ParentalControlActivity extends Activity {

    /**
     * Static, so one value is shared by every instance of this screen; this class never assigns
     * either field.
     */
    public static EditText confirmPinField;
    public static EditText pinField;
    /**
     * Alias for this, used as the Context below and reached by the static dialog method through
     * the activity argument.
     */
    public final ParentalControlActivity self = this;
    public Button actionButton;
    public ListsDatabase parentalLists;
    public ArrayList channels;
    public ArrayList categories;
    public SharedPreferences prefs;
    public SavedAccount savedAccount;
    public JSONArray categoriesJson;
    public Button clearButton;
    public ListView channelList;
    public ListView categoryList;
    public JSONArray channelsJson;
    public ArrayList lockedItems;
    public Button pinButton;
    public ListView pinList;
    public ProgressBar progressBar;
    public JSONArray lockedJson;
    public TextView statusText;
    /**
     * Built with this activity and 20; it only receives broadcasts after onResume registers it.
     */
    public final FinishReceiver receiver = new FinishReceiver(this, 20);
    /**
     * Set true on the first onResume and not cleared here, so later resumes skip registration;
     * onDestroy unregisters only when it is set.
     */
    public boolean receiverRegistered = false;

    /**
     * The three lists start empty rather than null, so code given this activity can read their
     * size before any data is loaded.
     */
    public ParentalControlActivity() {
        channels = new ArrayList<>();
        categories = new ArrayList<>();
        lockedItems = new ArrayList<>();
    }

    /**
     * Shows message in a single-button dialog. The button's listener is given the dialog itself, along
     * with the activity.
     */
    public static void showMessageDialog(ParentalControlActivity activity, String message) {
        View dialogView = LayoutInflater.from(activity.self).inflate(R.layout.message_dialog, null);
        // setDialogContent takes the window, a background drawable parsed from a decoded color,
        // the dialog, the inflated view and the messageText id; its result is cast to TextView and
        // given the message.
        AlertDialog dialog = new AlertDialog.Builder(activity.self).create();
        ((TextView) DialogHelpers.setDialogContent(dialog.getWindow(), new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-2a8ba13243afcc049adea1978bc7f95b", "ScKit-8c2a759b9ac3f616"))), dialog, dialogView, R.id.messageText)).setText(message);
        Button button = dialogView.findViewById(R.id.cancelButton);
        button.setText(StringDecoder.decode("ScKit-a4abdbfec126dc1307e285e204cd68b3", "ScKit-8c2a759b9ac3f616"));
        // The listener receives this activity, the dialog it belongs to and the selector 2.
        button.setOnClickListener(new MessageDialogListener(activity, dialog, 2));
        dialog.show();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_parental_control);
        // Only on API 28 and above: the window's LayoutParams are changed by WindowFlagHelper and
        // then written back, since edits to the copy returned by getAttributes take effect only
        // through setAttributes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            WindowFlagHelper.applyLayoutFlags(attributes);
            getWindow().setAttributes(attributes);
        }


        ImageView countryFlag = findViewById(R.id.countryFlag);
        Context context = this.self;
        // Player mode uses flag_s; every other mode uses flag.
        if (Methods.isPlayerMode(context)) {
            countryFlag.setBackgroundResource(R.drawable.flag_s);
        } else {
            countryFlag.setBackgroundResource(R.drawable.flag);
        }

        prefs = self.getSharedPreferences(
                Config.BUNDLE_ID, MODE_PRIVATE);

        // Both databases are opened with this context and an int selector, 1 for the lists and 0
        // for accounts.
        parentalLists = new ListsDatabase(context, 1);
        AccountDatabase accountDatabase = new AccountDatabase(context, 0);
        String appKey = StringDecoder.decode("ScJrw-7m21j5ce8t43749179la928b2aj1m8aa", "ScKit-8c2a759b9ac3f616");
        // The account is looked up in the account database by two decoded constants; the result is
        // kept in savedAccount.
        savedAccount = DialogHelpers.findSavedAccount(StringDecoder.decode("ScKit-2e1300165693ceb515facd9db6d4960e", "ScKit-8c2a759b9ac3f616"), appKey, accountDatabase);

        pinButton = findViewById(R.id.set_channel_pin);
        clearButton = findViewById(R.id.btn_pin_clear);
        statusText = findViewById(R.id.status_text);

        channelList = findViewById(R.id.channelList);
        categoryList = findViewById(R.id.categoryList);
        pinList = findViewById(R.id.pinList);

        progressBar = findViewById(R.id.progressBar);

        // No stored value or an exact match with the constant shows "disabled"; any other stored
        // value shows "enabled".
        String storedValue = prefs.getString(StringDecoder.decode("ScKit-05a424e6cde25095093abdb0892de94b", "ScKit-8c2a759b9ac3f616"), null);
        String disabledValue = StringDecoder.decode("ScKit-f4e94e9ef1e1b999f567c0a4882d58c5", "ScKit-8c2a759b9ac3f616");
        if (storedValue == null || storedValue.equals(disabledValue)) {
            statusText.setText(context.getString(R.string.disabled));
            statusText.setTextColor(Color.parseColor(StringDecoder.decode("ScKit-2b0d442a3d6c5e52f69f7dedee231678", "ScKit-8c2a759b9ac3f616")));
        } else {
            statusText.setText(context.getString(R.string.enabled));
            statusText.setTextColor(Color.parseColor(StringDecoder.decode("ScKit-9444b53e0fa0969b9fb886a3ec58e68a", "ScKit-8c2a759b9ac3f616")));
        }
        // The same listener class serves both buttons, told apart by selector 0 for the PIN button
        // and 1 for the clear button.
        pinButton.setOnClickListener(new ParentalButtonListener(this, 0));
        clearButton.setOnClickListener(new ParentalButtonListener(this, 1));

        // Started last, after every view, database and the account above are assigned, because the
        // task is handed this activity with a null second argument.
        new DataLoadTask(this, null).execute();
    }

    @Override 
    public final void onDestroy() {
        super.onDestroy();
        // Clears the same flag that onStop clears, so it is false even if destroy follows without
        // a matching stop.
        AppSettings.getInstance().setBoolean(StringDecoder.decode("ScKit-0132a62cd3862d0c7b3793433aab90a85e9f7655d7ffdb251d854810ec10907ac6f708fcc1c0e8f216440afabe957144", "ScKit-9c6bc7819b0c6cf1"), false);
        if (receiverRegistered) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
    }

    @Override 
    public final void onResume() {
        super.onResume();
        // Paired with the false writes in onStop and onDestroy, this keeps the flag true only
        // while the screen is resumed.
        AppSettings.getInstance().setBoolean(StringDecoder.decode("ScKit-0132a62cd3862d0c7b3793433aab90a85e9f7655d7ffdb251d854810ec10907ac6f708fcc1c0e8f216440afabe957144", "ScKit-9c6bc7819b0c6cf1"), true);
        if (!receiverRegistered) {
            receiverRegistered = true;

            // Registered through LocalBroadcastManager, so only broadcasts sent within this app
            // process for the decoded action reach the receiver.
            LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter(StringDecoder.decode("ScKit-974d9e05a84f445160343a273116eb2e135a29fd865e8f4088577c3a819b3945", "ScKit-9c6bc7819b0c6cf1")));
        }

    }

    @Override
    public final void onStop() {
        super.onStop();
        AppSettings.getInstance().setBoolean(StringDecoder.decode("ScKit-0132a62cd3862d0c7b3793433aab90a85e9f7655d7ffdb251d854810ec10907ac6f708fcc1c0e8f216440afabe957144", "ScKit-9c6bc7819b0c6cf1"), false);

    }
}
