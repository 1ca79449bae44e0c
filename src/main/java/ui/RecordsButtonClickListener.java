/*
 * Routes the recordings screen's buttons by code; every code other than 0, 1 and 2 closes the
 * screen.
 */
package ui;

import android.view.View;

import com.telnoro.xciptv.RecordsActivity;

import model.RecordItem;

/**
 * The recordings screen's buttons: 0 lists the recordings of the default status, 1 lists all
 * recordings, 2 deletes the listed recordings, 3 closes the screen.
 */
public final class RecordsButtonClickListener implements View.OnClickListener {

    private final RecordsActivity activity;
    private final int code;

    public RecordsButtonClickListener(RecordsActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        switch (code) {
            case 0:
                activity.loadRecords(activity.defaultFilter);
                break;
            case 1:
                activity.loadRecords("");
                break;
            case 2:
                // Each listed entry must be a RecordItem and is deleted from the database by its
                // name; afterwards the list is reloaded with the default filter rather than
                // whatever filter was showing.
                for (Object record : activity.records) {
                    activity.recordsDb.delete(((RecordItem) record).name);
                }
                activity.loadRecords(activity.defaultFilter);
                break;
            default:
                activity.finish();
                break;
        }
    }
}
