/*
 * Adapts a list of row maps to plain text cells: each row is a HashMap keyed by NAME, URL and
 * LOGO, as LoadTask builds it, and each cell shows the NAME value. Item ids are the row positions.
 */
package channels;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import stringkit.StringDecoder;

/** Channel rows (variant 0): each row a map of name, url and logo; a cell shows the name. */
public class ChannelAdapter extends BaseAdapter {

    /** The row keys, as the channel list writes them. */
    public static final String NAME = StringDecoder.get("ScKit-dc92d3d086b39703f67a7a922246ab7d", "ScKit-ab88f0ac774908cf");
    /**
     * ItemLongClickListener reads this key to find the channel to delete.
     */
    public static final String URL = StringDecoder.get("ScKit-370c39e9e1f27349f72258758abae5f2", "ScKit-ab88f0ac774908cf");
    public static final String LOGO = StringDecoder.get("ScKit-aed76c41a6c2c5b292bcb39c2a8a07bd", "ScKit-ab88f0ac774908cf");

    private final Context context;
    private final ArrayList rows;

    public ChannelAdapter(int variant, Context context, ArrayList rows) {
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
        // Reuses a recycled TextView when one is passed in, so scrolling does not build a new view
        // for every row.
        TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // The unchecked cast needs every row to be a HashMap<String, String>; another type throws
        // ClassCastException.
        cell.setText(((HashMap<String, String>) rows.get(position)).get(NAME));
        return cell;
    }
}
