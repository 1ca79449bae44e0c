package browser;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.telnoro.xciptv.BackupActivity;
import com.telnoro.xciptv.OpenSourceLicenseActivity;
import com.telnoro.xciptv.OtherSettingsActivity;
import com.telnoro.xciptv.ParentalControlActivity;
import com.telnoro.xciptv.R;
import com.telnoro.xciptv.SplashActivity;

/**
 * List rows of a screen, told apart by code. 17: the other-settings list; entries are told by
 * their text, since the list has one entry more when the privacy policy is shown: the resources
 * entry opens the licences, the PIN entry the parental control, the backup entry the backup
 * screen, the delete entry clears the stored preferences and databases for a new sign-in.
 * 23: an entry of the file browser.
 */
public final class ListItemClickListener implements AdapterView.OnItemClickListener {

    private final Object target;
    private final int code;

    public ListItemClickListener(Object target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (code == 23) {
            ((FileBrowser) target).choose(position);
        } else if (code == 17) {
            OtherSettingsActivity activity = (OtherSettingsActivity) target;
            String item = activity.items[position];
            if (item.equals(activity.getString(R.string.resources))) {
                activity.startActivity(new Intent(activity, OpenSourceLicenseActivity.class));
            } else if (item.equals(activity.getString(R.string.setCode))) {
                activity.startActivity(new Intent(activity, ParentalControlActivity.class));
            } else if (item.equals(activity.getString(R.string.backupUserData))) {
                activity.startActivity(new Intent(activity, BackupActivity.class));
            } else if (item.equals(activity.getString(R.string.deleteUserData))) {
                activity.sharedPreferences.edit().clear().commit();
                for (String store : activity.databaseList()) {
                    activity.deleteDatabase(store);
                }
                // The loader gives the login screen's preferences their first values again, then
                // opens the login screen, as no session is stored any more.
                activity.startActivity(new Intent(activity, SplashActivity.class));
            }
        }
    }
}
