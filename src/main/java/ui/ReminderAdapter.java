/*
 * Presents a list of string maps as single-line text rows, joining each row's title and channel
 * with a space. The three public keys are decoded once at class load, so the code that builds the
 * rows and this adapter read the same names; the position doubles as the item id.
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

/** Reminder rows (variant 0): each a map under the reminder list's keys; a row shows the title and channel. */
public class ReminderAdapter extends BaseAdapter {

    /** The row keys, as the reminder list writes them. */
    public static final String ID = StringDecoder.decode("ScKit-913f2837689942fda276b0f379e4bdd7", "ScKit-db19790bcc82308d");
    public static final String CHANNEL = StringDecoder.decode("ScKit-030bd42024984a9d681c0dc5c80677bf", "ScKit-db19790bcc82308d");
    public static final String TITLE = StringDecoder.decode("ScKit-fcbb5669ed052df134a37e2657764a11", "ScKit-db19790bcc82308d");

    private final Context context;
    private final ArrayList<HashMap<String, String>> rows;

    public ReminderAdapter(int variant, Context context, ArrayList<HashMap<String, String>> rows) {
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
        // Only a TextView convertView is reused; anything else gets a fresh TextView. A missing
        // key concatenates as "null", so a row with title "News" and no channel shows "News null".
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        row.setText(rows.get(position).get(TITLE) + " " + rows.get(position).get(CHANNEL));
        return row;
    }
}
