/*
 * Mirrors a switch's checked state into the VPN screen's preferences: when it is turned on, a
 * fixed value is written under a fixed key, and when it is turned off, that key is removed. Both
 * the key and the value are produced by StringDecoder each time the switch changes.
 */
package switches;

import android.widget.CompoundButton;

import com.telnoro.xciptv.OpenVPNActivity;

import stringkit.StringDecoder;

/** The VPN screen's switch (3): its state is kept under the key the screen restores it from. */
public final class SwitchChangeListener implements CompoundButton.OnCheckedChangeListener {

    private final OpenVPNActivity activity;
    private final int code;

    public SwitchChangeListener(OpenVPNActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // The key is decoded once here, so the write and the removal below both act on the same
        // preference entry.
        String key = StringDecoder.decode("ScKit-f88f07fe2830c7bc211a7713bf13601b", "ScKit-9b7ce9ba4218d0c0");
        if (checked) {
            activity.prefs.edit().putString(key, StringDecoder.decode("ScKit-b91974ca8dec6054dc5f314bac94cefb", "ScKit-eeb8074b3dc0e54d")).apply();
        } else {
            // Removing the key, rather than storing an empty value, means a later read falls back
            // to that read's own default. apply() saves asynchronously, so the change is not yet
            // on disk when this returns.
            activity.prefs.edit().remove(key).apply();
        }
    }
}
