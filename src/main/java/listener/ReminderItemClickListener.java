package listener;

import android.view.View;
import android.widget.AdapterView;

import com.telnoro.xciptv.ProgramRemindersActivity;

import java.util.HashMap;

import ui.ReminderAdapter;

/** A reminder row (21): keeps the row as the selected one and opens its dialog. */
public final class ReminderItemClickListener implements AdapterView.OnItemClickListener {

    /** The reminder row last opened. */
    public static HashMap<String, String> selected;

    private final ProgramRemindersActivity activity;

    public ReminderItemClickListener(ProgramRemindersActivity activity, int code) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selected = activity.reminderMaps.get(position);
        ProgramRemindersActivity.showReminderDialog(activity, selected.get(ReminderAdapter.TITLE), selected.get(ReminderAdapter.ID));
    }
}
