/*
 * Prepares and starts a content sync from a saved account whose extra field is decrypted into
 * updateUrl. One int setting acts as the running flag under a single key. A value of 0 lets
 * onCreate run UpdateTask after setting it to 1, any other value shows the sync_running dialog,
 * and onBackPressed sets it back to 0. The constructor sets stateFlag, onCreate overwrites it only
 * when the network is available, and onBackPressed reads it to decide whether leaving is allowed.
 * onCreate cancels any scheduled update job whatever the network state, and clicks on the update
 * button go to ButtonClickListener with code 28.
 */
package com.telnoro.xciptv.updatecontents;

import data.ListsDatabase;
import data.AppDatabaseHelper;
import data.AccountDatabase;

import models.SavedAccount;

import settings.AppSettings;

import tasks.UpdateTask;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telnoro.xciptv.CategoriesActivity;
import com.telnoro.xciptv.R;
import com.telnoro.xciptv.encryption.Encrypt;
import com.telnoro.xciptv.util.Config;
import com.telnoro.xciptv.util.Methods;
import com.google.android.gms.internal.ads.DialogHelpers;

import handlers.MessageDialogListener;

import actions.ButtonClickListener;

import java.util.ArrayList;

import org.json.JSONArray;

import stringkit.StringDecoder;

/**
 * Starts a content sync when the network is available and no sync is marked running. It removes
 * two stored preference keys, marks the sync as running and runs UpdateTask. Offline, it shows a
 * dialog and enables the Retry button.
 */
public class EZServerUpdateContents extends Activity {
	public final EZServerUpdateContents activityRef = this;
	public AccountDatabase configHelper;
	public AppDatabaseHelper appDatabaseHelper;
	public TextView titleText;
	public TextView messageText;
	public TextView versionText;
	public TextView statusText;
	public Button updateButton;
	public String updateUrl;
	public ProgressBar progressBar;
	public String serverKey = StringDecoder.decode("ScKit-94590d30eb89e8c7a2e965682b909f8e", "ScKit-c26c7990bd5dc2c2");
	public JSONArray categoriesJson;
	public JSONArray epgJson;
	public JSONArray liveStreamsJson;
	public JSONArray vodJson;
	public JSONArray seriesJson;
	public ArrayList serverEntries;
	public ArrayList serverUrls;
	public ArrayList serverPorts;
	public ArrayList serverUsers;
	public ArrayList serverPasswords;
	public ArrayList serverNames;
	public SharedPreferences preferences;
	/**
	 * Compared in onBackPressed against the same encoded value the constructor assigns.
	 */
	public String stateFlag;
	public int attemptCount = 1;
	public String lastMessage;
	public boolean updateInProgress = false;
	public boolean updateFinished = false;
	public SavedAccount serverConfig;

	public EZServerUpdateContents() {
		this.stateFlag = StringDecoder.decode("ScKit-22aebf1afd07a989411f6f8ae50e3cd1", "ScKit-c26c7990bd5dc2c2");
		new ArrayList();
		new ArrayList();
		new ArrayList();
		new ArrayList();
		new ArrayList();
		new ArrayList();
	}

	/**
	 * Shows a one-button dialog with the given message. The OK press is handled by
	 * MessageDialogListener with code 19.
	 */
	public final void showDialog(final String message) {

		View dialogView = LayoutInflater.from(activityRef).inflate(R.layout.dialog_logout_app, null);
		final AlertDialog dialog = new AlertDialog.Builder(activityRef).create();

		// setDialogContent receives the dialog window, a colour drawable, the dialog and the
		// inflated layout. Its result is cast to the title TextView, so the message appears in the
		// title view.
		TextView dialogTitleTextView = (TextView) DialogHelpers.setDialogContent(dialog.getWindow(),
				new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-cc11d3cd7d7f014e95bafa87c09fd6a7", "ScKit-c26c7990bd5dc2c2"))),
				dialog, dialogView, R.id.dialogTitle);
		dialogTitleTextView.setText(message);
		Button dialogYesButton = dialogView.findViewById(R.id.dialogYesButton);
		dialogYesButton.setText(activityRef.getString(R.string.dialog_button_ok));

		dialogYesButton.setOnClickListener(new MessageDialogListener(19, this, dialog));
		dialog.show();
	}

	@Override
	public final void onBackPressed() {

		// Back is handled only while stateFlag still holds the value the constructor assigned.
		// Otherwise the press does nothing, because super is not called. When handled, the running
		// flag goes back to 0 so a later launch can start a new sync.
		if (stateFlag.equals(StringDecoder.decode("ScKit-22aebf1afd07a989411f6f8ae50e3cd1", "ScKit-c26c7990bd5dc2c2"))) {
			AppSettings.getInstance().putInt(0, StringDecoder.decode("ScKit-5180008066c669709f6fa33c247ecb86feef38aea0c64cfe24c617eea5da70f7", "ScKit-c26c7990bd5dc2c2"));
			finish();
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update_contents);
		Log.d(StringDecoder.decode("ScKit-7dece16f733b2d5a18a718448088e0de", "ScKit-c26c7990bd5dc2c2"), StringDecoder.decode("ScKit-2aaf95d3815a868f686798dab04f11abd6d902e2b58d80c0b51d054868337bf7f8ce1063b5f6d417a2ea0aadf34dec25ea7ce326f374ffa6bca86bb9f5f26333", "ScKit-c26c7990bd5dc2c2"));

		final ImageView imgBackLive = findViewById(R.id.imgBackLive);

		if (Methods.useRoundedBackground(activityRef)) {
			imgBackLive.setBackgroundResource(R.drawable.ripple_bg_btn_rounded_default);
		} else {
			imgBackLive.setBackgroundResource(R.drawable.ripple_bg_minus);
		}

		preferences = activityRef.getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE);

		configHelper = new AccountDatabase(activityRef, 0);

		appDatabaseHelper = new AppDatabaseHelper(activityRef);
		new ListsDatabase(activityRef, 0);

		// The lookup has to find an account. Its extra field is decrypted below without a null
		// check, so a missing account ends onCreate with a NullPointerException.
		serverConfig = DialogHelpers.findSavedAccount(StringDecoder.decode("ScKit-ae3d9dfc367137d5e713330800c97488", "ScKit-c26c7990bd5dc2c2"), StringDecoder.decode("ScKit-5ee5e37c79a37f6683fdc85235e8eec0", "ScKit-c26c7990bd5dc2c2"), configHelper);

		titleText = findViewById(R.id.titleText);
		messageText = findViewById(R.id.messageText);
		versionText = findViewById(R.id.versionText);
		statusText = findViewById(R.id.statusText);
		updateButton = findViewById(R.id.updateButton);

		// String.split treats the separator as a regular expression and drops trailing empty
		// pieces. Only the first two pieces are joined again, so A sep B sep C becomes A sep B.
		// Text that yields fewer than two pieces, such as A sep, throws
		// ArrayIndexOutOfBoundsException at urlParts[1].
		String[] urlParts = Encrypt.decrypt(serverConfig.extra).split(StringDecoder.decode("ScKit-dab0e454b0e13e8894bce9552c680129", "ScKit-c26c7990bd5dc2c2"));
		this.updateUrl = urlParts[0] + StringDecoder.decode("ScKit-dab0e454b0e13e8894bce9552c680129", "ScKit-c26c7990bd5dc2c2") + urlParts[1];

		this.progressBar = findViewById(R.id.progressBar);
		this.progressBar.setVisibility(View.GONE);


		if (Methods.isNetworkAvailable(activityRef)) {
			stateFlag = StringDecoder.decode("ScKit-453ee1245230db08f33444085d9d2745", "ScKit-c26c7990bd5dc2c2");
			// While online the button stays disabled. Only the offline branch enables it, as a
			// Retry button.
			updateButton.setEnabled(false);
			updateButton.setText(activityRef.getString(R.string.press_to_sync_btn));

			// Cancel any existing scheduled update job
			if (CategoriesActivity.isJobScheduled(activityRef)) {
				Log.d(StringDecoder.decode("ScKit-7dece16f733b2d5a18a718448088e0de", "ScKit-c26c7990bd5dc2c2"), StringDecoder.decode("ScKit-79aff9feba1899135a4380ad4d805d0bbc2d6033dd86234804aec6188c89209b5fd5d890b9c8e2f650557a4ac5f06491", "ScKit-c26c7990bd5dc2c2"));
				CategoriesActivity.cancelUpdateJob(activityRef);
			} else {
				Log.d(StringDecoder.decode("ScKit-7dece16f733b2d5a18a718448088e0de", "ScKit-c26c7990bd5dc2c2"), StringDecoder.decode("ScKit-79aff9feba1899135a4380ad4d805d0bbc2d6033dd86234804aec6188c89209b6576658be63be14843a1e7504926fb4c45f714f6eceb446f4f687ffe5a5b6ed1", "ScKit-c26c7990bd5dc2c2"));
			}

			// A value of 0 means no sync is marked running. The two preference keys are removed
			// first, so they are gone by the time UpdateTask runs.
			if (AppSettings.getInstance().getInt(StringDecoder.decode("ScKit-5180008066c669709f6fa33c247ecb86feef38aea0c64cfe24c617eea5da70f7", "ScKit-c26c7990bd5dc2c2")) == 0) {
				SharedPreferences.Editor editor = preferences.edit();

				if (preferences.contains(StringDecoder.decode("ScKit-91585a1b2aa72d60d99ec859abba70353b7023a6426c729022f65ca024103826", "ScKit-7f85801ab4b6462d"))) {
					// Each remove is committed synchronously right away, so the apply after both
					// checks has no further changes to write.
					editor.remove(StringDecoder.decode("ScKit-91585a1b2aa72d60d99ec859abba70353b7023a6426c729022f65ca024103826", "ScKit-7f85801ab4b6462d")).commit();
				}
				if (preferences.contains(StringDecoder.decode("ScKit-66c5dc7cb03cf1b9c2ac62f3a1856f88", "ScKit-7f85801ab4b6462d"))) {
					editor.remove(StringDecoder.decode("ScKit-66c5dc7cb03cf1b9c2ac62f3a1856f88", "ScKit-7f85801ab4b6462d")).commit();
				}
				editor.apply();

				// The flag is set before the task executes, so opening this screen again during
				// the sync takes the else branch and only shows the sync_running dialog.
				AppSettings.getInstance().putInt(1, StringDecoder.decode("ScKit-5180008066c669709f6fa33c247ecb86feef38aea0c64cfe24c617eea5da70f7", "ScKit-c26c7990bd5dc2c2"));

				UpdateTask updateTask = new UpdateTask(this, 0);
				updateTask.execute();

			} else {
				showDialog(activityRef.getString(R.string.sync_running));
			}
		} else {
			// Offline the sync is not attempted at all. The dialog explains why, and the enabled
			// Retry button hands the next press to the click listener.
			showDialog(StringDecoder.decode("ScKit-0d7ceda128758fdaa0d16f8e1ebe2686fc1a762c66adecc140d215e425eca0f3df97096bbc0af177306e6f5cc29b835e", "ScKit-7f85801ab4b6462d"));
			updateButton.setEnabled(true);
			updateButton.setText(activityRef.getString(R.string.action_retry));
		}

		// The listener is attached after both branches, so it is in place whether the button shows
		// press_to_sync_btn (disabled) or action_retry (enabled).
		updateButton.setOnClickListener(new ButtonClickListener(this, 28));

		// Cancel any existing scheduled update job
		if (CategoriesActivity.isJobScheduled(activityRef)) {
			Log.d(StringDecoder.decode("ScKit-7dece16f733b2d5a18a718448088e0de", "ScKit-c26c7990bd5dc2c2"), StringDecoder.decode("ScKit-79aff9feba1899135a4380ad4d805d0bbc2d6033dd86234804aec6188c89209b5fd5d890b9c8e2f650557a4ac5f06491", "ScKit-c26c7990bd5dc2c2"));
			CategoriesActivity.cancelUpdateJob(activityRef);
		} else {
			Log.d(StringDecoder.decode("ScKit-7dece16f733b2d5a18a718448088e0de", "ScKit-c26c7990bd5dc2c2"), StringDecoder.decode("ScKit-79aff9feba1899135a4380ad4d805d0bbc2d6033dd86234804aec6188c89209b6576658be63be14843a1e7504926fb4c45f714f6eceb446f4f687ffe5a5b6ed1", "ScKit-c26c7990bd5dc2c2"));
		}
	}

}
