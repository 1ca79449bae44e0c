/*
 * Shows the user's program reminders as a list and offers a per-reminder dialog. onCreate sets the
 * layout and flag image, opens preferences, the reminder storage and the account database, and
 * finds the saved account. It then calls loadReminders, which reads one stored string from
 * AppSettings and parses it into ReminderItem objects through AppStorage. Each item becomes a
 * HashMap of twelve string keys, or one placeholder row is used when there are none, and the maps
 * feed both a JSONArray and a ReminderAdapter on the list view. The static showReminderDialog
 * builds a delete/enable/cancel dialog for a single reminder, passing its id only to the delete
 * action.
 */
package com.telnoro.xciptv;

import ui.DialogButtonListener;
import ui.DialogDismissListener;
import ui.ReminderAdapter;

import data.AccountDatabase;
import data.AppStorage;

import model.ReminderItem;
import models.SavedAccount;

import settings.AppSettings;

import collection.MapHelper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.telnoro.xciptv.util.Config;
import com.telnoro.xciptv.util.Methods;
import com.google.android.gms.internal.ads.DialogHelpers;

import listeners.ItemClickListener;
import listener.ReminderItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

import stringkit.StringDecoder;

public class ProgramRemindersActivity extends Activity {

    public static final int DEFAULT_POSITION = 0;

    public SavedAccount account;

    public String[] fieldNames;
    public AppStorage reminderRepository;
    public JSONArray remindersJson;

    public ListView reminderList;
    public final ProgramRemindersActivity self = this;
    /**
     * Rebuilt from scratch on each loadReminders call; the adapter and remindersJson are both made
     * from this list.
     */
    public ArrayList<HashMap<String, String>> reminderMaps;
    /**
     * Replaced on each load by the list parseList returns; the initial empty list only holds until
     * the first load.
     */
    public ArrayList<ReminderItem> reminders = new ArrayList<>();
    public SharedPreferences prefs;

    /**
     * The title is appended to the delete-title label in the message. The id goes only to the
     * delete button's listener. The cancel button gets a dismiss listener bound to this dialog.
     */
    public static void showReminderDialog(ProgramRemindersActivity activity, String title, String reminderId) {
        // The activity's self alias serves as the Context for inflating the layout and building
        // the dialog.
        ProgramRemindersActivity screen = activity.self;
        View dialogView = LayoutInflater.from(screen).inflate(R.layout.dialog_program_reminders, null);
        AlertDialog dialog = new AlertDialog.Builder(screen).create();
        // setDialogContent is given the window, a background drawable from a decoded color, the
        // dialog, the view and the delete_btn id; its result is used as the delete button.
        Button deleteButton = (Button) DialogHelpers.setDialogContent(dialog.getWindow(), new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-5c8b5199d89c6ea888ab785c56c56025", "ScKit-64c61df131bdb0b0"))), dialog, dialogView, R.id.delete_btn);
        Button cancelButton = dialogView.findViewById(R.id.cancel_btn);
        Button enableButton = dialogView.findViewById(R.id.btn_enable);
        enableButton.setText(StringDecoder.decode("ScKit-f14bbe84e564d6f7265868eeb22f33e7", "ScKit-64c61df131bdb0b0"));
        ((TextView) dialogView.findViewById(R.id.messageText)).setText(activity.getString(R.string.lbl_delete_reminder_title) + StringDecoder.decode("ScKit-5190c4e1291ca669e390848249a4817c", "ScKit-64c61df131bdb0b0") + title);
        // The enable listener receives the activity and the dialog but not the reminder id, so its
        // action cannot depend on which row opened the dialog.
        enableButton.setOnClickListener(new ItemClickListener(14, activity, dialog));
        cancelButton.setOnClickListener(new DialogDismissListener(dialog, 5));
        deleteButton.setOnClickListener(new DialogButtonListener(activity, reminderId, dialog, 3));
        dialog.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_program_reminders);

        ImageView countryFlag = findViewById(R.id.countryFlag);
        Context context = this.self;
        if (Methods.isPlayerMode(context)) {
            countryFlag.setBackgroundResource(R.drawable.flag_s);
        } else {
            countryFlag.setBackgroundResource(R.drawable.flag);
        }

        prefs = self.getSharedPreferences(Config.BUNDLE_ID, MODE_PRIVATE);

        reminderRepository = new AppStorage(context, 2);
        AccountDatabase accountStore = new AccountDatabase(context, 0);
        String defaultMode = StringDecoder.decode("ScWwj-eu4t731dfd80v44ju58by3f3974l8253", "ScKit-0b949f91a9c400ad");
        account = DialogHelpers.findSavedAccount(StringDecoder.decode("ScLja-x2ki59425y6qy6v7z5h04uqjg87qm13l", "ScKit-0b949f91a9c400ad"), defaultMode, accountStore);
        reminderList = findViewById(R.id.reminderList);

        // Must run after reminderList is found above, since loadReminders sets the adapter and
        // click listener on it.
        loadReminders();
    }

    /**
     * The list is built only in onCreate here; returning to the screen does not rebuild it.
     */
    @Override 
    public final void onResume() {
        super.onResume();

    }

    /**
     * Rebuilds the reminder list from the stored string and rebinds the list view, so calling it
     * again replaces both the data and the adapter.
     */
    public final void loadReminders() {
        // Empties the previous list object in place before the field points to a new one, so any
        // other holder of the old reference sees it empty.
        this.reminders.clear();
        // An empty string is the fallback when nothing is stored; the result must be non-null
        // because size() is called on it below.
        this.reminders = this.reminderRepository.parseList(AppSettings.getInstance().getString(StringDecoder.decode("ScKit-001c0aad71e29107f3a27ee56292fcb5", "ScKit-db19790bcc82308d"), ""));
        this.reminderMaps = new ArrayList<>();
        // The loop adds one row per reminder while i is below the size, then takes the else branch
        // once and returns; with 2 reminders, rows are built at i = 0 and 1, and at i = 2 the list
        // is finished with 2 rows.
        int i = 0;
        while (true) {
            Context context = this.self;
            if (i < this.reminders.size()) {
                // Each row uses the same twelve decoded keys as the placeholder below, so the
                // adapter always finds the same fields.
                HashMap reminderRow = new HashMap();
                reminderRow.put(StringDecoder.decode("ScKit-913f2837689942fda276b0f379e4bdd7", "ScKit-db19790bcc82308d"), this.reminders.get(i).id);
                reminderRow.put(StringDecoder.decode("ScKit-030bd42024984a9d681c0dc5c80677bf", "ScKit-db19790bcc82308d"), this.reminders.get(i).channelName);
                reminderRow.put(StringDecoder.decode("ScKit-7d96eb7eea080efb4bb8577f818071c5", "ScKit-db19790bcc82308d"), this.reminders.get(i).channelLogo);
                reminderRow.put(StringDecoder.decode("ScKit-fcbb5669ed052df134a37e2657764a11", "ScKit-db19790bcc82308d"), this.reminders.get(i).title);
                reminderRow.put(StringDecoder.decode("ScKit-5670981e9e2c1e7a208e0d514f59113f", "ScKit-db19790bcc82308d"), this.reminders.get(i).description);
                reminderRow.put(StringDecoder.decode("ScKit-22125420899c5b44c91d64a28e2ec7b6", "ScKit-db19790bcc82308d"), this.reminders.get(i).startTime);
                reminderRow.put(StringDecoder.decode("ScKit-8a7d89a628e690ea4ca871b5c6c8e1a5", "ScKit-db19790bcc82308d"), this.reminders.get(i).endTime);
                reminderRow.put(StringDecoder.decode("ScKit-5e0f8aa4563f1d2866755898a2c398ef", "ScKit-db19790bcc82308d"), this.reminders.get(i).date);
                reminderRow.put(StringDecoder.decode("ScKit-3d3d1d9dcabc3972edbc39cfe2aa38b9", "ScKit-db19790bcc82308d"), this.reminders.get(i).category);
                reminderRow.put(StringDecoder.decode("ScKit-56896b1b9af32e77d4c6d9306e1a54a1", "ScKit-db19790bcc82308d"), this.reminders.get(i).actionLabel);
                reminderRow.put(StringDecoder.decode("ScKit-e2c6597bc39720a157189f9028cc87f7", "ScKit-db19790bcc82308d"), this.reminders.get(i).streamId);
                reminderRow.put(StringDecoder.decode("ScKit-dcab42125baa45efd44af7cf5f069e3e", "ScKit-db19790bcc82308d"), this.reminders.get(i).epgId);
                this.reminderMaps.add(reminderRow);
                i++;
            } else {
                // Placeholder row shown when there are no reminders
                if (this.reminders.size() == 0) {
                    HashMap placeholderRow = MapHelper.of(StringDecoder.decode("ScKit-913f2837689942fda276b0f379e4bdd7", "ScKit-db19790bcc82308d"), "", StringDecoder.decode("ScKit-030bd42024984a9d681c0dc5c80677bf", "ScKit-db19790bcc82308d"), "");
                    placeholderRow.put(StringDecoder.decode("ScKit-7d96eb7eea080efb4bb8577f818071c5", "ScKit-db19790bcc82308d"), StringDecoder.decode("ScKit-6ca990b7b73c196a7e9b402a3c7dd0d5779b277ebf87c9d30eab25ef3fca2d6a", "ScKit-0b949f91a9c400ad"));
                    placeholderRow.put(StringDecoder.decode("ScKit-fcbb5669ed052df134a37e2657764a11", "ScKit-db19790bcc82308d"), getString(R.string.no_reminders));
                    placeholderRow.put(StringDecoder.decode("ScKit-5670981e9e2c1e7a208e0d514f59113f", "ScKit-db19790bcc82308d"), "");
                    placeholderRow.put(StringDecoder.decode("ScKit-22125420899c5b44c91d64a28e2ec7b6", "ScKit-db19790bcc82308d"), "");
                    placeholderRow.put(StringDecoder.decode("ScKit-8a7d89a628e690ea4ca871b5c6c8e1a5", "ScKit-db19790bcc82308d"), "");
                    placeholderRow.put(StringDecoder.decode("ScKit-5e0f8aa4563f1d2866755898a2c398ef", "ScKit-db19790bcc82308d"), "");
                    placeholderRow.put(StringDecoder.decode("ScKit-3d3d1d9dcabc3972edbc39cfe2aa38b9", "ScKit-db19790bcc82308d"), StringDecoder.decode("ScKit-904150c73baa3ef3920312f3ce6e2082", "ScKit-0b949f91a9c400ad"));
                    placeholderRow.put(StringDecoder.decode("ScKit-56896b1b9af32e77d4c6d9306e1a54a1", "ScKit-db19790bcc82308d"), getString(R.string.lbl_play));
                    placeholderRow.put(StringDecoder.decode("ScKit-e2c6597bc39720a157189f9028cc87f7", "ScKit-db19790bcc82308d"), "");
                    placeholderRow.put(StringDecoder.decode("ScKit-dcab42125baa45efd44af7cf5f069e3e", "ScKit-db19790bcc82308d"), "");
                    this.reminderMaps.add(placeholderRow);
                }
                // JSONArray wraps each map in the list as a JSONObject, so it holds the same rows
                // in the same order as the adapter.
                this.remindersJson = new JSONArray(this.reminderMaps);
                ReminderAdapter reminderAdapter = new ReminderAdapter(0, context, this.reminderMaps);
                this.reminderList.setAdapter(reminderAdapter);
                // Gives the list input focus once it has its adapter.
                this.reminderList.requestFocus();
                // The listener receives this activity and selector 21; the placeholder row is also
                // an adapter item, so clicks on it reach the listener with an empty id.
                this.reminderList.setOnItemClickListener(new ReminderItemClickListener(this, 21));
                return;
            }
        }
    }
}
