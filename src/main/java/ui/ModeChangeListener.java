package ui;

import android.util.Log;
import android.widget.RadioGroup;

import com.telnoro.xciptv.OpenVPNAddConfigActivity;

/** The add-config form's transport choice; the checked button is read when the form is saved. */
public final class ModeChangeListener implements RadioGroup.OnCheckedChangeListener {

    private final OpenVPNAddConfigActivity activity;

    public ModeChangeListener(OpenVPNAddConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        Log.d("ModeChangeListener", "transport " + checkedId);
    }
}
