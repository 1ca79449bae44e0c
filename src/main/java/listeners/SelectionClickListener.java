package listeners;

import android.content.Intent;
import android.view.View;

import com.telnoro.xciptv.LoginActivity;
import com.telnoro.xciptv.UsersHistoryActivity;

import settings.AppSettings;

import stringkit.StringDecoder;

/**
 * The options' sign-in button (code 16): the chosen user's mode becomes the one the login screen
 * fills its fields from, and the login screen opens.
 */
public final class SelectionClickListener implements View.OnClickListener {

    private final UsersHistoryActivity activity;
    private final String mode;

    public SelectionClickListener(int code, UsersHistoryActivity activity, String mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        AppSettings.getStore().put(StringDecoder.decode("ScKit-0d0806929f5f9d0dc3693aa8a0436af2", "ScKit-e940230d48f217de"), mode);
        activity.dialog.dismiss();
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }
}
