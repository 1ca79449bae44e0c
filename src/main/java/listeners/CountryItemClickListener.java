/*
 * On a row tap with code 16, returns the country's name to the calling screen as a RESULT_OK
 * result and closes the picker.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.telnoro.xciptv.OpenVPNCountryListActivity;

/** List rows of a screen, told apart by code: 16 a country chosen, handed back to the caller. */
public final class CountryItemClickListener implements AdapterView.OnItemClickListener {

    private final Object target;
    private final int code;

    public CountryItemClickListener(Object target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (code == 16) {
            OpenVPNCountryListActivity activity = (OpenVPNCountryListActivity) target;
            // The row position indexes countryNames directly, so the list must show the names in
            // the array's order; the caller reads the name under EXTRA_TEXT.
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra(Intent.EXTRA_TEXT, activity.countryNames[position]));
            activity.finish();
        }
    }
}
