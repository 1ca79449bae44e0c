package browser;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.telnoro.xciptv.BackupActivity;
import com.telnoro.xciptv.OtherSettingsActivity;
import com.telnoro.xciptv.ParentalControlActivity;
import com.telnoro.xciptv.R;

/**
 * The other-settings list (17). Entries are told by their text, since the list has one entry
 * more when the privacy policy is shown: the PIN entry opens the parental control, the backup
 * entry the backup screen.
 */
public final class CountryItemClickListener implements AdapterView.OnItemClickListener {

    private final OtherSettingsActivity activity;
    private final int code;

    public CountryItemClickListener(OtherSettingsActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String item = activity.items[position];
        if (item.equals(activity.getString(R.string.setCode))) {
            activity.startActivity(new Intent(activity, ParentalControlActivity.class));
        } else if (item.equals(activity.getString(R.string.backupUserData))) {
            activity.startActivity(new Intent(activity, BackupActivity.class));
        }
    }
}
