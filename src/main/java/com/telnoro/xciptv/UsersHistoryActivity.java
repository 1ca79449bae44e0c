/*
 * Lists the saved accounts from an account database and offers dialogs for setting a password,
 * confirming a removal and choosing options for one entry. onCreate opens the storage helpers,
 * fills the list through refreshUserList, wires four buttons to click listeners by numeric code,
 * and decides which buttons stay visible from the app mode, a check result and a stored
 * preference. The static dialog builders take the activity as a parameter and write the static
 * EditText fields and the saveBtn and dialog fields, so those views stay reachable after the
 * builder returns. A local broadcast receiver lives from onCreate to onDestroy, and one boolean
 * setting is true between onResume and onStop.
 */
package com.telnoro.xciptv;

import compat.WindowFlagHelper;

import ui.HistoryAdapter;
import ui.UserDialogClickListener;
import ui.ActivityClickListener;

import data.AppStorage;
import data.AccountDatabase;
import data.ListsDatabase;
import data.AppDatabaseHelper;

import models.SavedAccount;

import checks.Checks;

import settings.AppSettings;

import android.annotation.SuppressLint;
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

import com.telnoro.xciptv.util.Config;
import com.telnoro.xciptv.util.Methods;
import com.google.android.gms.internal.ads.DialogHelpers;

import receivers.ReloadReceiver;

import resources.DrawableLoader;

import handlers.OptionClickListener;

import listeners.SelectionClickListener;

import broadcast.LocalBroadcastHelper;

import java.util.ArrayList;
import java.util.HashMap;


import stringkit.StringDecoder;

/**
 * Most fields are public and several are static, so the EditText fields and historyList are shared
 * by every instance and point to whatever the latest dialog or onCreate assigned.
 */
public class UsersHistoryActivity extends Activity {
    /**
     * last, middle and first are reassigned on each newPassword call and stay null until it has
     * run once.
     */
    public static EditText last;
    public static EditText first;
    public static EditText middle;
    public Button firstbtn;
    public Button fourthbtn;
    public Button secondbtn;
    public Button saveBtn;
    /**
     * Assigned in onCreate and reused by refreshUserList, so refreshUserList must not run before
     * onCreate has found this view.
     */
    public static ListView historyList;
    /**
     * refreshUserList replaces this reference with a new list from historyDB.getAll(), so an
     * outside holder of the old reference keeps a list that was emptied by clear().
     */
    public ArrayList<SavedAccount> historyArrayList=new ArrayList<>();
    public ListsDatabase parentalLists;
    public AccountDatabase historyDB;
    /**
     * newPassword compares this value with a fixed string to pick the one-field layout instead of
     * the three-field one.
     */
    public String mode = StringDecoder.decode("ScKit-a7638462a9ac2d13ef487e90f618afc1", "ScKit-4c272dee860abdc9");
    public static EditText lock;
    public Button thirdbtn;
    /**
     * Rebuilt on every refresh with one map per saved account, in the same order as
     * historyArrayList, and handed to HistoryAdapter.
     */
    public ArrayList<HashMap<String, String>> historyRows;
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor editor;
    /**
     * Set by showOptionPopUp; each call replaces the previous dialog reference.
     */
    public AlertDialog dialog;
    public AppStorage appStorage;
    public AppDatabaseHelper contentDatabase;
    public SavedAccount appHistoryModel;
    /**
     * The static dialog builders use activity.activity as their Context, which is this instance.
     */
    public final UsersHistoryActivity activity=this;
    public String title,message;
    /**
     * Built with this activity and the code 22; onCreate registers it and onDestroy unregisters
     * it, so the two calls must stay paired.
     */
    public final ReloadReceiver backupData=new ReloadReceiver(this,22);

    @SuppressLint("InflateParams")
    public static void newPassword(UsersHistoryActivity activity) {
        LayoutInflater inflater = LayoutInflater.from(activity.activity);
        View newPasswordLayout = inflater.inflate(R.layout.lock_dialog3, null);
        AlertDialog passwordDialog = new AlertDialog.Builder(activity.activity).create();

        lock = (EditText) DialogHelpers.setDialogContent(passwordDialog.getWindow(), (new ColorDrawable(Color.parseColor(StringDecoder.decode("ScRjz-186ogz9p45503iq738e65s2u90448md6", "ScKit-4c272dee860abdc9")))), passwordDialog, newPasswordLayout, R.id.lock2);

        last = newPasswordLayout.findViewById(R.id.pass_lock);
        middle = newPasswordLayout.findViewById(R.id.re_lock);
        first = newPasswordLayout.findViewById(R.id.pass_lock2);
        TextView textView = newPasswordLayout.findViewById(R.id.passChange);
        TextView upperFieldsLabel = newPasswordLayout.findViewById(R.id.textView12);
        TextView firstFieldLabel = newPasswordLayout.findViewById(R.id.textView13);

        // In the one-field case the two upper fields and their labels are hidden, and the
        // remaining field gets a new label and hint.
        if (activity.mode.equals(StringDecoder.decode("ScKit-cc0d4a6c24e7a263cae823a65ebb0763", "ScKit-4c272dee860abdc9")))
        {
            last.setVisibility(View.GONE);
            middle.setVisibility(View.GONE);

            textView.setVisibility(View.GONE);
            upperFieldsLabel.setVisibility(View.GONE);

            firstFieldLabel.setText(StringDecoder.decode("ScKit-87dfa4a8bfb9469296ec71db6b1cedf1", "ScKit-4c272dee860abdc9"));
            first.setHint(StringDecoder.decode("ScKit-7642912562f1c4203ecccaa856b4573e", "ScKit-4c272dee860abdc9"));

            String text = StringDecoder.decode("ScKit-2794bfa73ba2098a99c63f39090a91b7", "ScKit-4c272dee860abdc9");
            // Both hidden fields receive the same text, so they still carry matching content even
            // though the user cannot see them.
            last.setText(text);
            middle.setText(text);
        }

        // saveBtn is stored on the activity rather than a local; cancel uses code 1 and save uses
        // code 2, and both get this same dialog.
        activity.saveBtn = newPasswordLayout.findViewById(R.id.first);
        Button cancel = newPasswordLayout.findViewById(R.id.cancle);
        cancel.setOnClickListener(new UserDialogClickListener(activity, passwordDialog, 1));
        activity.saveBtn.setOnClickListener(new UserDialogClickListener(activity, passwordDialog, 2));
        passwordDialog.show();
    }

    @SuppressLint("InflateParams")
    public static void showPopUp(UsersHistoryActivity activity, String title) {
        LayoutInflater layoutInflater = LayoutInflater.from(activity.activity);
        View view = layoutInflater.inflate(R.layout.lock_dialog, null);
        AlertDialog alertDialog = (new AlertDialog.Builder(activity.activity)).create();
        TextView titleTextView = (TextView) DialogHelpers.setDialogContent(alertDialog.getWindow(), (new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-599fd3f4f8083801fe9188074885f99a", "ScKit-4c272dee860abdc9")))), alertDialog, view, R.id.label);
        titleTextView.setText(title);
        Button deletebtn = view.findViewById(R.id.delete_btn);
        deletebtn.setText(activity.activity.getString(R.string.remove));
        deletebtn.setOnClickListener(new UserDialogClickListener(activity, alertDialog, 0));
        alertDialog.show();
    }

    @SuppressLint("InflateParams")
    public static void showOptionPopUp(UsersHistoryActivity activity, String opDeletePopUpSelection, String value, String key) {
        LayoutInflater inflater = LayoutInflater.from(activity.activity);
        View historyPopUpView = inflater.inflate(R.layout.remove_remote_dailog, null);
        activity.dialog = new AlertDialog.Builder(activity.activity).create();
        // Unlike the other two dialogs, the background and view are set directly here and not
        // through DialogHelpers.
        activity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-ae81c2f4ad7b7a5425e8cb374d1a9a23", "ScKit-212d254f2cadb5ec"))));
        activity.dialog.setView(historyPopUpView);

        Button deleteButton = historyPopUpView.findViewById(R.id.delete);
        Button cancelButton = historyPopUpView.findViewById(R.id.cancle);
        Button saveCategoryButton = historyPopUpView.findViewById(R.id.save_category);
        // When key matches this value the delete button becomes a lock button, with the lock text
        // and the ic_lock drawable.
        if (key.equals(StringDecoder.decode("ScKit-f1e2cf13a6f8398bcccf00da795f7ec8", "ScKit-212d254f2cadb5ec")))
        {
            deleteButton.setText(R.string.lock);
            deleteButton.setBackground(DrawableLoader.load(activity.activity, R.drawable.ic_lock));
        }


        // Cancel gets only the activity and code 4, so the listener can reach this dialog through
        // activity.dialog.
        cancelButton.setOnClickListener(new ActivityClickListener(activity, 4));

        deleteButton.setOnClickListener(new OptionClickListener(activity, key, opDeletePopUpSelection, 6));

        // When this setting equals the compared value, the delete button is hidden for every key,
        // including the lock case.
        if (AppSettings.getInstance().getString(StringDecoder.decode("ScKit-62b3fe92c2122b84cbeaa680ae40e2a4", "ScKit-212d254f2cadb5ec"), StringDecoder.decode("ScKit-62c919b9da9a986255c2a22d5da6cfe2", "ScKit-212d254f2cadb5ec")).equals(StringDecoder.decode("ScKit-722df0e4973d58d0145326f573dfa1d8", "ScKit-212d254f2cadb5ec")))
        {
            deleteButton.setVisibility(View.GONE);
        }

        saveCategoryButton.setOnClickListener(new SelectionClickListener(16, activity, value));

        activity.dialog.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_users_history);
        // On API 28 (P) and above the window attributes are changed by the helper and then written
        // back, because setAttributes is what applies the edited copy.
        if((android.os.Build.VERSION.SDK_INT) >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = this.getWindow().getAttributes();
            WindowFlagHelper.applyFlags(lp);
            this.getWindow().setAttributes(lp);
        }
        ImageView bg=findViewById(R.id.bg);
        ProgressBar load=findViewById(R.id.pin_progress3);
        if(Methods.isPlayerMode(activity)) {bg.setBackgroundResource(R.drawable.non_flag);}
        else{bg.setBackgroundResource(R.drawable.bg);}
        // The progress bar is hidden from the start; nothing in this class shows it again.
        load.setVisibility(View.INVISIBLE);
        sharedPreferences=activity.getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE);
        historyDB = new AccountDatabase(this, 0);
        contentDatabase = new AppDatabaseHelper(activity);
        parentalLists = new ListsDatabase(activity,1);
        appStorage = new AppStorage(activity,1);
        historyList = findViewById(R.id.historyList);
        firstbtn=findViewById(R.id.first);
        secondbtn=findViewById(R.id.second);
        thirdbtn=findViewById(R.id.third);
        fourthbtn=findViewById(R.id.fourth);
        // Runs after historyDB and historyList are assigned, because refreshUserList reads both.
        refreshUserList();
        // Each button gets a shared listener class with codes 0 to 3; the listener tells the
        // buttons apart by code.
        firstbtn.setOnClickListener(new ActivityClickListener(this, 0));
        secondbtn.setOnClickListener(new ActivityClickListener(this, 1));
        thirdbtn.setOnClickListener(new ActivityClickListener(this, 2));
        fourthbtn.setOnClickListener(new ActivityClickListener(this, 3));
        // Which buttons show depends on the configured mode and the saved preference
        String lockMode = StringDecoder.decode("ScKit-f1e2cf13a6f8398bcccf00da795f7ec8", "ScKit-212d254f2cadb5ec");
        // Outside lock mode the first three buttons are shown and the fourth keeps its layout
        // visibility; in lock mode at most one button can be shown.
        if(Config.appMode.equals(lockMode))
        {
            String checkValue = StringDecoder.decode("ScKit-43d53ca86044271ab98faeca421f858c", "ScKit-2516c73b060f2d91");
            String expected = StringDecoder.decode("ScKit-9ce6d4b6e601e09818b6ba29740a494a", "ScKit-2516c73b060f2d91");
            boolean matched = Checks.matches(checkValue, expected, expected);
            String prefKey = StringDecoder.decode("ScKit-05e093818e7492e417af6b72c678bef9c8328ad83192a073aeaaa985a3ff82ed", "ScKit-2516c73b060f2d91");

            // The first matching check picks the candidate button (first, then third, then
            // second); that button shows only when the stored preference equals lockMode, and the
            // other three are hidden. If no check matches, all four keep their layout visibility.
            if(matched)
            {
                if(sharedPreferences.getString(prefKey,null).equals(lockMode))
                {
                    firstbtn.setVisibility(View.VISIBLE);
                }
                else
                    firstbtn.setVisibility(View.GONE);

                secondbtn.setVisibility(View.GONE);
                thirdbtn.setVisibility(View.GONE);
                fourthbtn.setVisibility(View.GONE);

            }
            else if(Checks.matches(checkValue, expected, StringDecoder.decode("ScKit-d94c5929b28997347ad02ff545c6d030", "ScKit-2516c73b060f2d91")))
            {
                firstbtn.setVisibility(View.GONE);
                secondbtn.setVisibility(View.GONE);
                fourthbtn.setVisibility(View.GONE);
                if(sharedPreferences.getString(prefKey,null).equals(lockMode))
                {
                    thirdbtn.setVisibility(View.VISIBLE);
                }
                else
                    thirdbtn.setVisibility(View.GONE);
            }
            else if(Checks.matches(checkValue, expected, StringDecoder.decode("ScKit-9a20c3a06ac71dbee8b372207ff67ad6", "ScKit-2516c73b060f2d91")))
            {
                firstbtn.setVisibility(View.GONE);
                thirdbtn.setVisibility(View.GONE);
                fourthbtn.setVisibility(View.GONE);
                if(sharedPreferences.getString(prefKey,null).equals(lockMode))
                {
                    secondbtn.setVisibility(View.VISIBLE);
                }
                else
                    secondbtn.setVisibility(View.GONE);
            }
        }
        else
        {
            firstbtn.setVisibility(View.VISIBLE);
            secondbtn.setVisibility(View.VISIBLE);
            thirdbtn.setVisibility(View.VISIBLE);
        }
        // The action string must match the one the sender broadcasts on; the receiver is removed
        // in onDestroy.
        LocalBroadcastHelper.getInstance(this).registerReceiver(backupData,new IntentFilter(StringDecoder.decode("ScKit-1fbc06e0ebd8d54716ba2b22045d8dd9ae66e033f2854be981942539b7b82430", "ScKit-2516c73b060f2d91")));

    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Resets the same flag that onResume sets and onStop clears; the key string appears in
        // three places and they must stay identical.
        AppSettings.getInstance().putBoolean(StringDecoder.decode("ScKit-a3b8c61c73008a2123b538603f6f55e9cf5ebafeb3bca8f2bc511e9c46694fa88dd03b9a0c0c16717ca2aff42e997ea7", "ScKit-2516c73b060f2d91"),false);
        LocalBroadcastHelper.getInstance(this).unregisterReceiver(backupData);
    }

    public final void refreshUserList()
    {
        historyArrayList.clear();
        historyArrayList=historyDB.getAll();
        historyRows=new ArrayList<>();
        for(int i=0;i<historyArrayList.size();i++)
        {
            HashMap<String,String> map=new HashMap<>();
            map.put(StringDecoder.decode("ScKit-54d3f66a1c5f91d55b386441400e7d7b", "ScKit-212d254f2cadb5ec"),historyArrayList.get(i).username);
            map.put(StringDecoder.decode("ScKit-18343a6e752ac17bbd2eaed7830ae43c", "ScKit-212d254f2cadb5ec"),historyArrayList.get(i).extra);
            // The entry's mode goes into the map under two different keys, so the adapter can read
            // it under either one.
            map.put(StringDecoder.decode("ScKit-f318a6d5bb6d38dfddfecfea0041b5dd", "ScKit-212d254f2cadb5ec"),historyArrayList.get(i).mode);
            map.put(StringDecoder.decode("ScKit-9382d66475cc148f7c504a403670568d", "ScKit-212d254f2cadb5ec"), historyArrayList.get(i).password);
            map.put(StringDecoder.decode("ScKit-1bfc7958a5651bf0d756133e476fe8b1", "ScKit-212d254f2cadb5ec"),historyArrayList.get(i).mode);
            historyRows.add(map);

        }
        HistoryAdapter adapter = new HistoryAdapter(this, activity, historyRows);
        // A new adapter is created on each refresh instead of notifying the old one, so any state
        // held in the old adapter is dropped.
        historyList.setAdapter(adapter);

        // Scrolls the list back to the first row after each reload; with zero accounts the list is
        // simply empty.
        historyList.setSelection(0);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The flag is true only between onResume and onStop, which lets other code check whether
        // this screen is in the foreground.
        AppSettings.getInstance().putBoolean(StringDecoder.decode("ScKit-a3b8c61c73008a2123b538603f6f55e9cf5ebafeb3bca8f2bc511e9c46694fa88dd03b9a0c0c16717ca2aff42e997ea7", "ScKit-2516c73b060f2d91"),true);
    }

    @Override
    public final void onStop() {
        super.onStop();
        AppSettings.getInstance().putBoolean(StringDecoder.decode("ScKit-a3b8c61c73008a2123b538603f6f55e9cf5ebafeb3bca8f2bc511e9c46694fa88dd03b9a0c0c16717ca2aff42e997ea7", "ScKit-2516c73b060f2d91"),false);
    }
}
