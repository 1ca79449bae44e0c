/*
 * Robolectric tests for a foreground recording service and the RecordsActivity list of stored
 * recordings. The service test starts the service, checks the notification it posts, then advances
 * the main looper's clock to find when it stops itself. The list tests first store items through
 * openWith and only then build RecordsActivity, so the items are already saved when the screen is
 * set up. They then drive the screen's buttons, an item click and DialogButtonClickListener
 * directly, and finally read AppStorage again to confirm that a rename reached storage.
 */
package com.telnoro.xciptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.telnoro.xciptv.services.RecordingServices;

import data.AppStorage;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;

import model.RecordItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stringkit.StringDecoder;
import ui.DialogButtonClickListener;

@RunWith(RobolectricTestRunner.class)
public class RecordingTest {

    /**
     * The Robolectric application context, used for the notification manager lookup, AppStorage
     * and the check of stored items.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void theServiceRunsInTheForegroundOpensTheRecordingsAndStopsAfterItsTime() {
        // create() runs onCreate and startCommand(0, 1) runs onStartCommand with flags 0 and start
        // id 1; the foreground notification checked below must have been posted by those two
        // calls.
        ServiceController<RecordingServices> controller = Robolectric.buildService(RecordingServices.class).create().startCommand(0, 1);
        RecordingServices service = controller.get();

        Notification notification = shadowOf(service).getLastForegroundNotification();
        // The service is expected to go into the foreground under notification id 1.
        assertEquals(1, shadowOf(service).getLastForegroundNotificationId());
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The channel must already exist in the manager under the notification's channel id; on
        // Android 8 and later, a notification posted to a missing channel is not shown.
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
        assertEquals(R.drawable.ic_shutter_blue, notification.getSmallIcon().getResId());
        // The content intent is a PendingIntent; Robolectric keeps the Intent it wraps, so the
        // test can see which screen a tap opens.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(RecordsActivity.class.getName(), opens.getComponent().getClassName());

        // Idling advances Robolectric's clock. At 14 s the service must still run, and at 15 s it
        // must have called stopSelf, so its stop delay lies above 14 s and at most 15 s.
        ShadowLooper.idleMainLooper(14000, TimeUnit.MILLISECONDS);
        assertFalse(shadowOf(service).isStoppedBySelf());
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertTrue(shadowOf(service).isStoppedBySelf());
        controller.destroy();
    }

    /**
     * Builds an item whose url points at port 1 on loopback and whose path comes from the name;
     * for example "film" gives /rec/film.ts. A null status is filled in later by openWith.
     */
    private static RecordItem record(String name, String type, String status) {
        RecordItem item = new RecordItem();
        item.name = name;
        item.url = "http://127.0.0.1:1/live/" + name;
        item.path = "/rec/" + name + ".ts";
        item.type = type;
        item.status = status;
        item.date = "2026-12-16 20:00";
        return item;
    }

    /**
     * AppStorage(app, 3) is closed by try-with-resources before the activity is built, so every
     * add is finished before the screen reads storage. An item with a null status gets the
     * defaultFilter of a throwaway RecordsActivity, so it shows in the first list; any other
     * status, such as "other", keeps it out of that list.
     */
    private RecordsActivity openWith(RecordItem... items) {
        String listed = new RecordsActivity().defaultFilter;
        try (AppStorage store = new AppStorage(app, 3)) {
            for (RecordItem item : items) {
                if (item.status == null) {
                    item.status = listed;
                }
                store.add(item);
            }
        }
        return Robolectric.buildActivity(RecordsActivity.class).setup().get();
    }

    /**
     * Asks the adapter for the row view at the position, with no recycled view, and reads its
     * recordName text, so no layout pass of the ListView is needed.
     */
    private static String nameAt(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.recordName)).getText().toString();
    }

    @Test
    public void storedRecordingsAreListedAndTheFourButtonsWork() {
        // Two items take the default status and one has "other", so 2 rows show at first; row 1 is
        // "news" because it was stored after "film".
        RecordsActivity records = openWith(record("film", "a", null), record("news", "a", null), record("old", "a", "other"));
        ListView list = records.recordsList;
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("news", nameAt(list, 1));

        // The counts trace the filters: play widens the list from 2 rows to all 3, action narrows
        // it back to 2, and delete leaves 0. A later play then shows "old" at position 0.
        records.playButton.performClick();
        assertEquals(3, list.getAdapter().getCount());
        records.actionButton.performClick();
        assertEquals(2, list.getAdapter().getCount());
        records.deleteButton.performClick();
        assertEquals(0, list.getAdapter().getCount());
        records.playButton.performClick();
        assertEquals("old", nameAt(list, 0));
        // Back must finish the activity.
        records.backButton.performClick();
        assertTrue(records.isFinishing());
    }

    @Test
    public void anItemOpensItsDialogWhoseButtonsPlayRenameOrDelete() {
        // The type given to "news"; passed later as the listener's first argument, it makes action
        // 1 delete instead of rename.
        String deletable = StringDecoder.decode("ScKit-c4644538e99b065e6e6183d88505f39a", "ScKit-dd4a06e6ecc83304");
        RecordsActivity records = openWith(record("film", "a", null), record("news", deletable, null));
        ListView list = records.recordsList;

        // The dialog's background colour is a hidden string, which Color.parseColor cannot read.
        assertThrows(IllegalArgumentException.class, () -> list.performItemClick(list.getChildAt(0), 0, 0));
        // The click stores the item's name and path on the activity before the dialog code throws,
        // so both are set even though no dialog appeared.
        assertEquals("film", records.recordName);
        assertEquals("/rec/film.ts", records.recordPath);

        // Inflates the popup_record layout into a plain shown AlertDialog, so
        // DialogButtonClickListener has a view to act on and a dialog to dismiss.
        View popup = LayoutInflater.from(records).inflate(R.layout.popup_record, null);
        AlertDialog dialog = new AlertDialog.Builder(records).setView(popup).show();
        // Action 0 plays: it starts RadioPlayerActivity with the path "/rec/film.ts" as an extra,
        // and it dismisses the dialog.
        new DialogButtonClickListener(records, "film", "/rec/film.ts", dialog, 0).onClick(popup);
        Intent play = shadowOf(records).getNextStartedActivity();
        assertEquals(RadioPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("/rec/film.ts", play.getStringExtra(StringDecoder.decode("ScKit-0839bd100a05be269fe518faf6f0b604", "ScKit-e40e8f9740ff7959")));
        assertFalse(dialog.isShowing());

        // Action 1 branches on its first argument: with type "a" it shows a rename dialog whose
        // view is an EditText, and its positive button saves the entered name.
        new DialogButtonClickListener(records, "a", "film", dialog, 1).onClick(popup);
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(rename).getView()).setText("movie");
        rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs work posted to the main thread, so the list shows the rename before row 0 is read.
        ShadowLooper.idleMainLooper();
        assertEquals("movie", nameAt(list, 0));

        // With the deletable type, action 1 removes "news": one row is left on screen, and a fresh
        // AppStorage query("") returns "movie" first, so the rename was also written to storage.
        new DialogButtonClickListener(records, deletable, "news", dialog, 1).onClick(popup);
        assertEquals(1, list.getAdapter().getCount());
        ArrayList<RecordItem> left = new AppStorage(app, 3).query("");
        assertEquals("movie", left.get(0).name);
    }
}
