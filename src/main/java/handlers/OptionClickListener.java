package handlers;

import android.view.View;

import com.telnoro.xciptv.UsersHistoryActivity;

import stringkit.StringDecoder;

/** The options' delete button (code 6): a locked entry asks for the password, any other asks to remove it. */
public final class OptionClickListener implements View.OnClickListener {

    private final UsersHistoryActivity activity;
    private final String key;
    private final String selection;

    public OptionClickListener(UsersHistoryActivity activity, String key, String selection, int code) {
        this.activity = activity;
        this.key = key;
        this.selection = selection;
    }

    @Override
    public void onClick(View view) {
        if (key.equals(StringDecoder.decode("ScKit-f1e2cf13a6f8398bcccf00da795f7ec8", "ScKit-212d254f2cadb5ec"))) {
            UsersHistoryActivity.newPassword(activity);
        } else {
            activity.title = key;
            UsersHistoryActivity.showPopUp(activity, selection);
        }
    }
}
