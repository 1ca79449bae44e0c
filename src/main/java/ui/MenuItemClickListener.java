package ui;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.telnoro.xciptv.RecordsActivity;

import org.json.JSONObject;

/** List item clicks; code 2: a recording in RecordsActivity opens its action dialog. */
public final class MenuItemClickListener implements AdapterView.OnItemClickListener {

    private final Activity activity;
    private final int code;

    public MenuItemClickListener(Activity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (code == 2) {
            RecordsActivity a = (RecordsActivity) activity;
            JSONObject record = a.recordsJson.optJSONObject(position);
            a.recordName = record.optString(RecordKeys.NAME);
            a.recordUrl = record.optString(RecordKeys.URL);
            a.recordPath = record.optString(RecordKeys.PATH);
            a.recordStatus = record.optString(RecordKeys.STATUS);
            a.recordDate = record.optString(RecordKeys.DATE);
            a.showConfirmDialog(a.recordName, a.recordPath, record.optString(RecordKeys.TYPE));
        }
    }
}
