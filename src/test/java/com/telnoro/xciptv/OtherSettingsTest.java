/*
 * Robolectric tests of the other-settings menu. One helper writes two shared-preference entries
 * and builds the activity, and another clicks a list row found by its label and returns the class
 * of the activity it started. The tests check that the pin, backup and licence rows open their
 * screens in both list layouts. They also check that the parental screen shows its status before
 * its creation stops, and that deleting user data empties the preferences and databases before the
 * login screen follows.
 */
package com.telnoro.xciptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.ListView;

import com.telnoro.xciptv.encryption.Encrypt;
import com.telnoro.xciptv.util.Config;

import data.AccountDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class OtherSettingsTest {

    /**
     * Uses commit rather than a deferred write so both values are stored before setup runs; the
     * first value picks the list layout, as the 12 versus 13 row count in the first test shows.
     */
    private static OtherSettingsActivity open(String code) {
        RuntimeEnvironment.getApplication().getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE).edit()
                .putString("ScKit-96215f8b1f0e226d91d828532472a5a6", code)
                .putString("ScKit-3d058ce238b7b573c6e022cf758d2af7", "en").commit();
        return Robolectric.buildActivity(OtherSettingsActivity.class).setup().get();
    }

    private static String openedBy(OtherSettingsActivity activity, int textId) {
        // The row is found by matching the localised label against the activity's items array;
        // indexOf gives -1 when the label is not among them.
        int position = Arrays.asList(activity.items).indexOf(activity.getString(textId));
        ((ListView) activity.findViewById(R.id.list)).performItemClick(null, position, position);
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call reads only
        // the screen that this click started.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void pinAndBackupEntriesOpenTheirScreensInBothListLayouts() {
        // Each pass seeds a different layout code: "other" gives 13 rows and the first code 12,
        // and all three entries must open the same screens in both.
        for (String code : new String[]{"ScKit-470a02db6aed9be14aaa0a4f7d79208c", "other"}) {
            OtherSettingsActivity activity = open(code);
            assertEquals(code.equals("other") ? 13 : 12, ((ListView) activity.findViewById(R.id.list)).getAdapter().getCount());
            assertEquals(ParentalControlActivity.class.getName(), openedBy(activity, R.string.setCode));
            assertEquals(BackupActivity.class.getName(), openedBy(activity, R.string.backupUserData));
            assertEquals(OpenSourceLicenseActivity.class.getName(), openedBy(activity, R.string.resources));
        }
    }

    @Test
    public void parentalScreenWithNoStoredPinShowsItDisabledUpToItsHiddenColour() {
        ActivityController<ParentalControlActivity> screen = Robolectric.buildActivity(ParentalControlActivity.class);
        try {
            // Creation throws IllegalArgumentException at the colour step, and fail makes sure it
            // does; the status text is already set by then, so the partly created activity is
            // still checked.
            screen.create();
            fail();
        } catch (IllegalArgumentException hiddenColour) {
            ParentalControlActivity activity = screen.get();
            assertEquals(activity.getString(R.string.disabled), activity.statusText.getText().toString());
        }
    }

    @Test
    public void deleteUserDataClearsThePreferencesAndStoresThenTheLoginScreenOpens() throws Exception {
        // Closing the store at the end of the try block means a database exists on disk for the
        // delete to remove, which the databaseList check below relies on.
        try (AccountDatabase accounts = new AccountDatabase(RuntimeEnvironment.getApplication(), 0)) {
            accounts.save("xc", Encrypt.encrypt("bob"), Encrypt.encrypt("pw"), Encrypt.encrypt("http://panel.test/"));
        }
        OtherSettingsActivity activity = open("other");
        int position = Arrays.asList(activity.items).indexOf(activity.getString(R.string.deleteUserData));
        ((ListView) activity.findViewById(R.id.list)).performItemClick(null, position, position);

        // The preference written by the open helper must be gone, no database may remain, and the
        // started intent, followed through AppRunner.follow, must lead to LoginActivity.
        assertFalse(activity.sharedPreferences.contains("ScKit-96215f8b1f0e226d91d828532472a5a6"));
        assertEquals(0, activity.databaseList().length);
        assertTrue(AppRunner.follow(shadowOf(activity).getNextStartedActivity()) instanceof LoginActivity);
    }
}
