/*
 * Shows an array of strings one per row, placing each into list_item_text of the text_list_item
 * layout.
 */
package ui;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.telnoro.xciptv.R;

/** A list of plain text rows. */
public final class TextListAdapter extends ArrayAdapter<String> {

    public TextListAdapter(Context context, String[] items, int style) {
        super(context, R.layout.text_list_item, R.id.list_item_text, items);
    }
}
