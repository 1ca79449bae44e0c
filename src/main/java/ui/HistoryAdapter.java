/*
 * Shows the saved users. Each row is inflated from history_row, or reused, and shows two decrypted
 * values as title and subtitle. Clicking a row calls showOptionPopUp with the decrypted user and
 * two further values from the row, passed as stored, without decryption.
 */
package ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnoro.xciptv.R;
import com.telnoro.xciptv.UsersHistoryActivity;
import com.telnoro.xciptv.encryption.Encrypt;

import java.util.ArrayList;
import java.util.HashMap;

import stringkit.StringDecoder;

/** The saved users list: each row shows the user and server; a click opens the row's options. */
public final class HistoryAdapter extends BaseAdapter {

    private final UsersHistoryActivity activity;
    private final Context context;
    private final ArrayList<HashMap<String, String>> rows;

    public HistoryAdapter(UsersHistoryActivity activity, Context context, ArrayList<HashMap<String, String>> rows) {
        this.activity = activity;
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
        // Passing parent with attachToRoot false lets the row keep its layout parameters without
        // being added to the list twice.
        View row = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.history_row, parent, false);
        HashMap<String, String> item = rows.get(position);
        // The decrypted value is kept in a local variable because the click handler below reuses
        // it.
        String user = Encrypt.decrypt(item.get(StringDecoder.decode("ScKit-54d3f66a1c5f91d55b386441400e7d7b", "ScKit-212d254f2cadb5ec")));
        ((TextView) row.findViewById(R.id.history_title)).setText(user);
        ((TextView) row.findViewById(R.id.history_subtitle)).setText(Encrypt.decrypt(item.get(StringDecoder.decode("ScKit-18343a6e752ac17bbd2eaed7830ae43c", "ScKit-212d254f2cadb5ec"))));
        // The listener is set again on every bind, so a recycled row always opens the options of
        // its current item rather than an earlier one.
        row.setOnClickListener(v -> UsersHistoryActivity.showOptionPopUp(activity, user,
                item.get(StringDecoder.decode("ScKit-f318a6d5bb6d38dfddfecfea0041b5dd", "ScKit-212d254f2cadb5ec")),
                item.get(StringDecoder.decode("ScKit-1bfc7958a5651bf0d756133e476fe8b1", "ScKit-212d254f2cadb5ec"))));
        return row;
    }
}
