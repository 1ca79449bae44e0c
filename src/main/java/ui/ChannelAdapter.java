package ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnoro.xciptv.R;

import java.util.ArrayList;
import java.util.HashMap;

/** A list of rows given as maps; mode 5 is the recordings list (name and date). */
public class ChannelAdapter extends BaseAdapter {

    private final int mode;
    private final Context context;
    private final ArrayList<HashMap<String, String>> rows;

    public ChannelAdapter(int mode, Context context, ArrayList<HashMap<String, String>> rows) {
        this.mode = mode;
        this.context = context;
        this.rows = rows;
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.row_record, parent, false);
        HashMap<String, String> item = rows.get(position);
        ((TextView) row.findViewById(R.id.recordName)).setText(item.get(RecordKeys.NAME));
        ((TextView) row.findViewById(R.id.recordDate)).setText(item.get(RecordKeys.DATE));
        return row;
    }
}
