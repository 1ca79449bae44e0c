package dialogs;

import com.telnoro.xciptv.OpenVPNAddConfigActivity;

/** Takes the file chosen in a browser dialog (22: into the add-config form's path field). */
public final class DismissHandler {

    private final OpenVPNAddConfigActivity activity;
    private final int code;

    public DismissHandler(OpenVPNAddConfigActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    public void onPathChosen(String path) {
        if (code == 22) {
            activity.pathInput.setText(path);
        }
    }
}
