/*
 * Robolectric tests of programme reminders and the home menu that leads to them. The menu's click
 * listener, built with different indices, starts live channels, the reminders screen or the guide.
 * Reminders are read as a JSON array from an AppSettings key and shown through ReminderAdapter.
 * The dialog test stores two reminders and one matching channel, then drives the dialog's cancel,
 * delete and play listeners on a hand-built dialog. Those listeners read the reminder that the row
 * click records in a static field.
 */
package com.telnoro.xciptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.telnoro.xciptv.epg.EPGActivityXMLTV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import data.AppDatabaseHelper;

import listener.ReminderItemClickListener;
import listeners.ItemClickListener;

import settings.AppSettings;

import ui.DialogButtonListener;
import ui.DialogDismissListener;
import ui.ReminderAdapter;

@RunWith(RobolectricTestRunner.class)
public class ProgramRemindersTest {

    /** Where the reminders are kept. */
    static final String STORE_KEY = "ScKit-001c0aad71e29107f3a27ee56292fcb5";

    private static String rowText(ListView list, int position) {
        // Asks the adapter for a fresh row with no recycled view and reads it as a TextView, so
        // the row layout must be a TextView.
        return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
    }

    @Test
    public void menuOpensTheLiveChannelsTheRemindersAndTheGuide() {
        CategoriesActivity menu = Robolectric.buildActivity(CategoriesActivity.class).get();
        // The second argument picks the menu entry: 14 starts the live channel list with a
        // category extra, 9 the reminders screen and 7 the guide; null is passed as the clicked
        // view.
        new home.ClickListener(menu, 14).onClick(null);
        Intent live = shadowOf(menu).getNextStartedActivity();
        assertEquals(ChannelListActivity.class.getName(), live.getComponent().getClassName());
        assertTrue(live.getExtras().containsKey(ChannelListTest.CATEGORY_EXTRA));
        new home.ClickListener(menu, 9).onClick(null);
        assertEquals(ProgramRemindersActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        new home.ClickListener(menu, 7).onClick(null);
        assertEquals(EPGActivityXMLTV.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyStoreShowsTheNoRemindersRow() {
        // An empty string, rather than an empty JSON array, still yields one placeholder row whose
        // text starts with no_reminders.
        AppSettings.getInstance().putString(STORE_KEY, "");
        ProgramRemindersActivity screen = Robolectric.buildActivity(ProgramRemindersActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.reminderList);
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(rowText(list, 0).startsWith(screen.getString(R.string.no_reminders)));
    }

    @Test
    public void reminderDialogIsRefusedButItsButtonsCancelDeleteOrPlay() throws Exception {
        AppSettings.getInstance().putString(STORE_KEY, "[{\"id\":\"7\",\"title\":\"Match\",\"channelName\":\"Sport One\"},"
                + "{\"id\":\"8\",\"title\":\"Late news\",\"channelName\":\"News One\"}]");
        ChannelListTest.store(new AppDatabaseHelper(RuntimeEnvironment.getApplication()), "Sport One", "http://tv/sport1", "Sport", false);
        ProgramRemindersActivity screen = Robolectric.buildActivity(ProgramRemindersActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.reminderList);
        assertEquals(2, list.getAdapter().getCount());
        // Row text is the title and the channel name joined by one space, e.g. "Match" and "Sport
        // One" give "Match Sport One".
        assertEquals("Match Sport One", rowText(list, 0));

        // The dialog's background colour is a hidden string, which Color.parseColor cannot read;
        // the row is kept as the selected one before that.
        assertThrows(IllegalArgumentException.class, () -> list.performItemClick(null, 1, 1));
        // ReminderItemClickListener.selected is static, so it keeps the clicked reminder after the
        // throw, and the delete button below reads its ID from it.
        assertEquals("Late news", ReminderItemClickListener.selected.get(ReminderAdapter.TITLE));
        View view = LayoutInflater.from(screen).inflate(R.layout.dialog_program_reminders, null);
        AlertDialog dialog = new AlertDialog.Builder(screen).setView(view).show();
        // Dismissing through the cancel button closes the dialog but leaves both reminders in the
        // list.
        new DialogDismissListener(dialog, 5).onClick(view.findViewById(R.id.cancel_btn));
        assertFalse(dialog.isShowing());
        assertEquals(2, list.getAdapter().getCount());

        dialog.show();
        // Given reminder "8", the listener removes it from the stored JSON and from the list,
        // leaving one row, and closes the dialog.
        new DialogButtonListener(screen, ReminderItemClickListener.selected.get(ReminderAdapter.ID), dialog, 3).onClick(view.findViewById(R.id.delete_btn));
        assertFalse(dialog.isShowing());
        assertEquals(1, list.getAdapter().getCount());
        assertFalse(AppSettings.getInstance().getString(STORE_KEY, "").contains("Late news"));

        // Clicking the remaining row records "Match" as selected before the play button reads it.
        assertThrows(IllegalArgumentException.class, () -> list.performItemClick(null, 0, 0));
        dialog.show();
        // Index 14 plays the selected reminder: the started intent carries the stream URL of the
        // stored channel whose name matches the reminder's channelName.
        new ItemClickListener(14, screen, dialog).onClick(view.findViewById(R.id.btn_enable));
        assertFalse(dialog.isShowing());
        Intent player = shadowOf(screen).getNextStartedActivity();
        assertEquals("http://tv/sport1", player.getStringExtra("ScKit-0839bd100a05be269fe518faf6f0b604"));
    }
}
