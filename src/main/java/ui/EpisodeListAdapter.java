/*
 * Adapter for a list of HashMap rows. Each row becomes a TextView whose text is two of the row's
 * values joined by a space, read under two decoded keys.
 */
package ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import stringkit.StringDecoder;

/** List rows by code: 1, a series' episodes, each shown as its number and title. */
public final class EpisodeListAdapter extends BaseAdapter {

    private final int code;
    private final Context context;
    private final ArrayList rows;

    public EpisodeListAdapter(int code, Context context, ArrayList rows) {
        this.code = code;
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
        // A recycled view is reused only if it is a TextView; otherwise a new plain TextView is
        // created.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // Rows are raw HashMaps, so a missing key gives null, which string concatenation prints as
        // "null". For example, number "3" and title "Pilot" give "3 Pilot", and a missing title
        // gives "3 null".
        HashMap row = (HashMap) rows.get(position);
        // The number and title under the keys the series screen puts them.
        view.setText(row.get(StringDecoder.decode("ScKit-73c836a8f6ec7c16709238ae58a5e1b7", "ScKit-21dd817bf7fb59f7")) + " "
                + row.get(StringDecoder.decode("ScKit-93c360e982c4eee76382772fe4bf0cce", "ScKit-21dd817bf7fb59f7")));
        return view;
    }
}
