/*
 * Turns a list of string maps into rows whose look depends on the variant fixed at construction.
 * Variant 5 inflates the recording layout and fills name and date through RecordKeys; every other
 * variant builds a flag-and-text row in code, which only variant 1 fills in, so other variants get
 * empty rows. Because the variant never changes, a recycled view always has the layout its variant
 * expects.
 */
package ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnoro.xciptv.R;
import com.telnoro.xciptv.util.Config;

import java.util.ArrayList;
import java.util.HashMap;

import countries.CountryNames;

import stringkit.StringDecoder;

/**
 * List rows built from maps of strings; variant 1 is a VPN server (its flag, country and name),
 * variant 5 a recording (name and date).
 */
public class RowAdapter extends BaseAdapter {

    private final int variant;
    private final Context context;
    private final ArrayList rows;

    public RowAdapter(int variant, Context context, ArrayList rows) {
        this.variant = variant;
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
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        HashMap<String, String> row = (HashMap<String, String>) rows.get(position);
        if (variant == 5) {
            View record = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.row_record, parent, false);
            ((TextView) record.findViewById(R.id.recordName)).setText(row.get(RecordKeys.NAME));
            ((TextView) record.findViewById(R.id.recordDate)).setText(row.get(RecordKeys.DATE));
            return record;
        }
        LinearLayout item = new LinearLayout(context);
        ImageView flag = new ImageView(context);
        TextView name = new TextView(context);
        // The flag is sized 48 by 32 raw pixels, not density-independent units, and this row is
        // rebuilt on every call rather than recycled.
        item.addView(flag, new LinearLayout.LayoutParams(48, 32));
        item.addView(name);
        if (variant == 1) {
            // The same keys the server screen writes, and the same flag resource name it shows.
            String code = row.get(StringDecoder.decode("ScKit-63b7d8812df233f42e629a041989ab8c", "ScKit-526c5f767f86b799"));
            // The flag drawable is looked up by name in Config.BUNDLE_ID's resources as the
            // decoded prefix plus the lowercased country code, so code "FR" looks up the prefix
            // followed by "fr"; the text is the country name from CountryNames, a dash, and the
            // row's name value.
            flag.setImageResource(context.getResources().getIdentifier(StringDecoder.decode("ScKit-511df2fec9ac31abb5a917e8e4df2188", "ScKit-cd14cb83ca0d3635") + code.toLowerCase(),
                    StringDecoder.decode("ScKit-4a92374116bc3a3448b5273ef89b9511", "ScKit-cd14cb83ca0d3635"), Config.BUNDLE_ID));
            name.setText(CountryNames.nameFor(code) + " - " + row.get(StringDecoder.decode("ScKit-b79018350a4fa88d3c64e4a5922e75e2", "ScKit-526c5f767f86b799")));
        }
        return item;
    }
}
