/*
 * Robolectric tests for the channel picker screen. `open()` stores three channels in two
 * categories, builds the activity and waits until its channel list has an adapter. The first test
 * moves from a category to a channel and checks which channel the screen keeps. It then drives the
 * dialog's date, close and save listeners on a dialog it shows itself, and reads the records table
 * afterwards. The second test reaches into LocalBroadcastManager's private receiver map to count
 * how often the screen's backup receiver is registered, before and after the activity is
 * destroyed.
 */
package com.telnoro.xciptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import data.AppDatabaseHelper;
import data.AppStorage;

import listeners.ActivityClickListener;
import listeners.DialogClickListener;

@RunWith(RobolectricTestRunner.class)
public class ChannelPickerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The activity is built through setup, so its lifecycle runs up to resume. Callers read
     * adapter counts, so this waits until the channel list has an adapter.
     */
    private ChannelPickerActivity open() throws Exception {
        AppDatabaseHelper db = new AppDatabaseHelper(context);
        ChannelListTest.store(db, "News One", "http://tv/news1", "News", false);
        ChannelListTest.store(db, "Sport One", "http://tv/sport1", "Sport", false);
        ChannelListTest.store(db, "Sport Two", "http://tv/sport2", "Sport", false);
        ChannelPickerActivity screen = Robolectric.buildActivity(ChannelPickerActivity.class).setup().get();
        AppRunner.waitFor(() -> screen.channelList.getAdapter() != null);
        return screen;
    }

    @Test
    public void aPickedChannelsDialogIsRefusedAndItsCloseAndSaveButtonsWork() throws Exception {
        ChannelPickerActivity screen = open();
        ListView categories = screen.categoryList;
        // The three stored rows give two categories, News and Sport. The list first shows one
        // channel, News One.
        assertEquals(2, categories.getAdapter().getCount());
        assertEquals(1, screen.channelList.getAdapter().getCount());
        // Position 1 is the Sport category, which holds Sport One and Sport Two.
        categories.performItemClick(null, 1, 1);
        assertEquals(2, screen.channelList.getAdapter().getCount());

        // The dialog's background colour is a hidden string, which Color.parseColor cannot read;
        // the picked channel is kept before that.
        assertThrows(IllegalArgumentException.class, () -> screen.channelList.performItemClick(null, 1, 1));
        // Row 1 of the Sport list is Sport Two, so its name and stream were kept even though
        // showing the dialog failed.
        assertEquals("Sport Two", screen.channelName);
        assertEquals("http://tv/sport2", screen.channelUrl);
        // The screen's own dialog never appeared, so the test inflates the same layout and shows
        // it. It points summaryText at that dialog's edit text so the listeners read the text the
        // test types.
        View view = LayoutInflater.from(screen).inflate(R.layout.dialog_live_tv, null);
        AlertDialog dialog = new AlertDialog.Builder(screen).setView(view).show();
        screen.summaryText = view.findViewById(R.id.editText);

        // With code 6 the add button opens a date picker. The picker starts on the screen's
        // current year and day.
        new ActivityClickListener(screen, 6).onClick(view.findViewById(R.id.buttonAdd));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.currentYear, date.getDatePicker().getYear());
        assertEquals(screen.currentDay, date.getDatePicker().getDayOfMonth());
        date.dismiss();

        // Close stores nothing.
        new DialogClickListener(screen, dialog, 3).onClick(view.findViewById(R.id.buttonclose));
        assertFalse(dialog.isShowing());
        try (Cursor c = records()) {
            assertEquals(0, c.getCount());
        }

        // The dialog is shown again before saving, because closing it hid it.
        dialog.show();
        screen.summaryText.setText("2027-01-02 20:30");
        // Saving with code 2 stores exactly one row: the picked name, the picked url and the typed
        // text as the date. It also starts RecordingServices.
        new DialogClickListener(screen, dialog, 2).onClick(view.findViewById(R.id.buttonSub));
        assertFalse(dialog.isShowing());
        try (Cursor c = records()) {
            assertTrue(c.moveToFirst());
            assertEquals("Sport Two", c.getString(0));
            assertEquals("http://tv/sport2", c.getString(1));
            assertEquals("2027-01-02 20:30", c.getString(2));
            assertFalse(c.moveToNext());
        }
        assertEquals(com.telnoro.xciptv.services.RecordingServices.class.getName(),
                shadowOf(screen).getNextStartedService().getComponent().getClassName());
    }

    /**
     * Opens the records table through AppStorage at version 3. Callers close the returned cursor
     * with try-with-resources.
     */
    private Cursor records() {
        return new AppStorage(context, 3).getReadableDatabase().rawQuery("SELECT name, url, date FROM records", null);
    }

    @Test
    public void receiverIsRegisteredOnceAndRemovedOnDestroy() throws Exception {
        // Setup already resumed the activity once, so the two extra pause and resume cycles would
        // add registrations if the screen registered on every resume.
        ActivityController<ChannelPickerActivity> controller = Robolectric.buildActivity(ChannelPickerActivity.class).setup();
        controller.pause().resume().pause().resume();
        // mReceivers maps each receiver to its list of registrations. A list of size 1 proves a
        // single registration.
        Field field = LocalBroadcastManager.class.getDeclaredField("mReceivers");
        field.setAccessible(true);
        Map<Object, List<?>> receivers = (Map<Object, List<?>>) field.get(LocalBroadcastManager.getInstance(context));
        assertEquals(1, receivers.get(controller.get().backupReceiver).size());
        controller.pause().stop().destroy();
        // The looper is idled after destroy so pending main-thread work has run before the map
        // entry is checked.
        ShadowLooper.idleMainLooper();
        assertNull(receivers.get(controller.get().backupReceiver));
    }
}
