/*
 * Handles the add-config form's buttons by code: it cycles the authentication mode kept in the
 * static OpenVPNAddConfigActivity.currentMode, opens the file browser behind a storage-permission
 * check, or saves the form as a new ServerProfile row and closes the screen. The mode button
 * writes currentMode and saving reads it back as the profile's auth type, so the mode last shown
 * is the one stored. Other codes do nothing.
 */
package ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.RadioButton;

import com.telnoro.xciptv.OpenVPNAddConfigActivity;

import java.util.Arrays;
import java.util.List;

import model.ServerProfile;
import data.AppStorage;
import stringkit.StringDecoder;

/** The add-config form's buttons: 0 next mode, 1 browse, 2 save, 3 storage. */
public final class OptionClickListener implements View.OnClickListener {

    private final OpenVPNAddConfigActivity activity;
    private final int code;

    public OptionClickListener(OpenVPNAddConfigActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 0: {
                // The three modes the form knows, in the order applyMode checks them.
                List<String> modes = Arrays.asList(
                        StringDecoder.decode("ScKit-65d3a9f6e86a913c1a8c120a10f6b764", "ScKit-c44b970eaae00066"),
                        StringDecoder.decode("ScKit-f8084fb0d66aeff0f4b10b7faad02916", "ScKit-c44b970eaae00066"),
                        StringDecoder.decode("ScKit-ecbf912ebfef6a29297e660fe6a84f6f", "ScKit-c44b970eaae00066"));
                // Moves to the next mode with wraparound: from index 2 it goes to (2+1)%3 = 0, and
                // a currentMode not in the list gives indexOf -1, so (-1+1)%3 = 0 picks the first
                // mode.
                OpenVPNAddConfigActivity.currentMode = modes.get((modes.indexOf(OpenVPNAddConfigActivity.currentMode) + 1) % modes.size());
                activity.applyMode(OpenVPNAddConfigActivity.currentMode);
                activity.modeButton.setText(OpenVPNAddConfigActivity.currentMode);
                break;
            }
            case 1:
            case 3:
                // From Android 13 on the browser opens without asking for READ_EXTERNAL_STORAGE;
                // on older versions it opens only once that permission is granted, otherwise the
                // request goes out with code 2 for browse and 3 for storage so the two results can
                // be told apart.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        || activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    activity.showFileBrowser();
                } else {
                    activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, code == 1 ? 2 : 3);
                }
                break;
            case 2: {
                ServerProfile row = new ServerProfile();
                row.name = activity.nameInput.getText().toString();
                row.host = activity.serverInput.getText().toString();
                row.configPath = activity.pathInput.getText().toString();
                row.password = activity.passwordInput.getText().toString();
                row.protocol = ((RadioButton) activity.findViewById(activity.modeGroup.getCheckedRadioButtonId())).getText().toString();
                row.authType = OpenVPNAddConfigActivity.currentMode;
                row.countryCode = "";
                // The storage handle is opened for this one insert and closed before the screen
                // finishes.
                AppStorage storage = new AppStorage(activity, 0);
                storage.addProfile(row);
                storage.close();
                activity.finish();
                break;
            }
            default:
                break;
        }
    }
}
