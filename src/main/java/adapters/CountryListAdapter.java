package adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

/** A list of country names (variant 1: the VPN country list). */
public class CountryListAdapter extends ArrayAdapter<String> {

    public CountryListAdapter(Context context, String[] names, int variant) {
        super(context, android.R.layout.simple_list_item_1, names);
    }
}
