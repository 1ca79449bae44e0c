/*
 * Sets or clears the parental PIN kept in the activity's shared preferences and updates the status
 * label to match. Clearing writes a fixed value at once; setting opens a dialog whose two fields
 * are published through static ParentalControlActivity fields, and only a non-empty PIN typed the
 * same way twice is saved.
 */
package ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.telnoro.xciptv.ParentalControlActivity;
import com.telnoro.xciptv.R;

import stringkit.StringDecoder;

/**
 * The parental screen's buttons: 0 asks for a new PIN twice and stores it, 1 clears the PIN.
 * The status label follows.
 */
public final class ParentalButtonListener implements View.OnClickListener {

    private final ParentalControlActivity activity;
    private final int code;

    public ParentalButtonListener(ParentalControlActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        if (code == 1) {
            store(StringDecoder.decode("ScKit-f4e94e9ef1e1b999f567c0a4882d58c5", "ScKit-8c2a759b9ac3f616"), R.string.disabled);
            return;
        }
        View content = LayoutInflater.from(activity).inflate(R.layout.dialog_set_pin, null);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(content).create();
        ParentalControlActivity.pinField = content.findViewById(R.id.pin_input);
        ParentalControlActivity.confirmPinField = content.findViewById(R.id.pin_confirm);
        content.findViewById(R.id.pin_save).setOnClickListener(v -> {
            String pin = ParentalControlActivity.pinField.getText().toString();
            // An empty PIN or a mismatch shows the message dialog and leaves the PIN dialog open
            // for another try; for example "1234" and "1243" are rejected.
            if (pin.isEmpty() || !pin.equals(ParentalControlActivity.confirmPinField.getText().toString())) {
                ParentalControlActivity.showMessageDialog(activity, activity.getString(R.string.pin_mismatch));
                return;
            }
            dialog.dismiss();
            store(pin, R.string.enabled);
        });
        dialog.show();
    }

    private void store(String value, int status) {
        // The same key serves both setting and clearing, so clearing simply overwrites the PIN;
        // apply() writes asynchronously while the label changes at once.
        activity.prefs.edit().putString(StringDecoder.decode("ScKit-05a424e6cde25095093abdb0892de94b", "ScKit-8c2a759b9ac3f616"), value).apply();
        activity.statusText.setText(status);
    }
}
