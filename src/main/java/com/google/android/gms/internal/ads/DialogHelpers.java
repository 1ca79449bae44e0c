package com.google.android.gms.internal.ads;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import data.AccountDatabase;

import models.SavedAccount;

import settings.AppSettings;

/** Small shared helpers for dialogs, saved accounts and preference-built strings. */
public final class DialogHelpers {

    private DialogHelpers() {}

    /** Gives the dialog its background and content view, and returns the content's view by id. */
    public static View setDialogContent(Window window, ColorDrawable background, AlertDialog dialog, View content, int id) {
        window.setBackgroundDrawable(background);
        dialog.setView(content);
        return content.findViewById(id);
    }

    /** The saved account for the mode that the store holds under the key; an empty one when none is saved. */
    public static SavedAccount findSavedAccount(String storeKey, String defaultMode, AccountDatabase accounts) {
        SavedAccount account = accounts.find(AppSettings.getStore().get(storeKey, defaultMode));
        return account != null ? account : new SavedAccount();
    }

    public static String appendPreference(SharedPreferences prefs, String key, String defaultValue, StringBuilder builder) {
        return builder.append(prefs.getString(key, defaultValue)).toString();
    }
}
