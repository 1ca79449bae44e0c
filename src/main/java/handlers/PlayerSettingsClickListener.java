/*
 * Handles the player settings buttons by a code fixed at construction. Apply walks eight groups of
 * radio buttons, each paired with a key from keys() and an array of values. For each group it
 * writes the value at the checked button's index, then closes the screen. Reset removes the same
 * keys and recreates the screen. Both actions read keys(), so they stay in step only while it is
 * their one list of keys.
 */
package handlers;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioButton;

import com.telnoro.xciptv.PlayerSettingsActivity;

import stringkit.StringDecoder;

/**
 * The player settings buttons, chosen by code: 0 apply (store each checked option under the key
 * and value that the screen restores from, then close), 1 reset (drop the stored options and show
 * the screen again), 3 close and 5 back (close); 2 help and 4 test have nothing to open.
 */
public final class PlayerSettingsClickListener implements View.OnClickListener {

    private final PlayerSettingsActivity activity;
    private final int code;

    public PlayerSettingsClickListener(PlayerSettingsActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 0:
                apply();
                activity.finish();
                break;
            case 1:
                // Only the eight listed keys are removed; other preferences stay. editor.apply()
                // updates the in-memory preferences at once and writes to disk later, so the
                // recreated screen already sees the keys gone.
                SharedPreferences.Editor editor = activity.preferences.edit();
                for (String key : keys()) {
                    editor.remove(key);
                }
                editor.apply();
                activity.recreate();
                break;
            // Close and back take the same path and store nothing.
            case 3:
            case 5:
                activity.finish();
                break;
            // Codes 2 and 4, and any other value, do nothing.
            default:
                break;
        }
    }

    /**
     * apply() reads these keys by index: 0 buffer, 1 scale, 2 format, 3 output, 4 and 5 the two
     * renderer rows, 6 decoder, 7 deinterlace. Inserting or reordering an entry here changes which
     * group writes to which key.
     */
    private static String[] keys() {
        return new String[]{
                StringDecoder.decode("ScKit-9166f637901fb3c5c64ed8642502296ea34d507832bbee18a627f93ca7c11503", "ScKit-febe5972995f5b9f"),
                StringDecoder.decode("ScKit-0e409e10813a6034e520bc6474f66a0de33fb8dcae06f7e012ea3e4aae6c4ca2", "ScKit-cd69b5ee51d49bf3"),
                StringDecoder.decode("ScKit-713406d6051e7bb16cd3ac0eb1b391e358ac6fee250032e9f4a1bb50ba3944eb", "ScKit-b768326cc37ab49f"),
                StringDecoder.decode("ScKit-846312f0b51c36db69dbb471171d77c77db0736ef65287928209aa89cffa0cdf", "ScKit-cae6d193f87e0f48"),
                StringDecoder.decode("ScKit-43ff3b5b758ab5455479f279243e60bec0c13f933a8e0962bb466984bc6c03f8", "ScKit-27b5dd9264457232"),
                StringDecoder.decode("ScKit-650c8407a9cc65eca73d27234e9b25b42e4e34166fb27b9e03b4d48e6a4724d1", "ScKit-2aab21590af69797"),
                StringDecoder.decode("ScKit-058328019933ef3006636745b87c6150", "ScKit-2aab21590af69797"),
                StringDecoder.decode("ScKit-195d51c52b6f3c98b60d50e7b734d20c", "ScKit-67a2997e9ed71f08")};
    }

    private void apply() {
        String[] keys = keys();
        // Format and output share these five values, so option i of either group stores
        // numbers[i].
        String[] numbers = {
                StringDecoder.decode("ScKit-cce3b17cfb0c0f35d73ac5f57d3ca9f6", "ScKit-febe5972995f5b9f"),
                StringDecoder.decode("ScKit-eecb6448b932d8d4404ac9c96bc2593e", "ScKit-b768326cc37ab49f"),
                StringDecoder.decode("ScKit-77921de6308c7012fddf1e1e0e231ff1", "ScKit-b768326cc37ab49f"),
                StringDecoder.decode("ScKit-561e1ad692e18bc403f00215e577ade1", "ScKit-b768326cc37ab49f"),
                StringDecoder.decode("ScKit-cf472c2c645671ac7983d52af9455e81", "ScKit-b768326cc37ab49f")};
        // Two-button groups store first when their first button is checked and second when their
        // other button is.
        String first = StringDecoder.decode("ScKit-3e871c438f29f5034efc3f11b761f731", "ScKit-27b5dd9264457232");
        String second = StringDecoder.decode("ScKit-825f6e3f79e5a158fca00aa7a14d7ccc", "ScKit-27b5dd9264457232");
        // Read before any store, so the decoder row chosen below matches the panel the user saw.
        boolean primary = activity.primaryOptionsPanel.getVisibility() == View.VISIBLE;
        SharedPreferences.Editor editor = activity.preferences.edit();
        // Six buttons pair with six values by index, so bufferOption3 checked stores the fourth
        // value.
        store(editor, keys[0], new RadioButton[]{activity.bufferOption0, activity.bufferOption1, activity.bufferOption2, activity.bufferOption3, activity.bufferOption4, activity.bufferOption5},
                StringDecoder.decode("ScKit-cce3b17cfb0c0f35d73ac5f57d3ca9f6", "ScKit-febe5972995f5b9f"),
                StringDecoder.decode("ScKit-bc54c13799c2ce9424c03303a41b6daa", "ScKit-8f2f82000922e530"),
                StringDecoder.decode("ScKit-1131a98d6f248d4921a95fe3604cb35d", "ScKit-8f2f82000922e530"),
                StringDecoder.decode("ScKit-31f85eb6eb944f3ca5d138f700d9faa8", "ScKit-8f2f82000922e530"),
                StringDecoder.decode("ScKit-4aaaa957c812cda1b2ae1685a941b1c2", "ScKit-8f2f82000922e530"),
                StringDecoder.decode("ScKit-188d9de57f0d180e1fc6b2c0774fb279", "ScKit-febe5972995f5b9f"));
        store(editor, keys[1], new RadioButton[]{activity.scaleOption0, activity.scaleOption1, activity.scaleOption2, activity.scaleOption3, activity.scaleOption4},
                StringDecoder.decode("ScKit-89d630e25ad8f00da7b3d4203814ab0b", "ScKit-9139c02f84a4a30c"),
                StringDecoder.decode("ScKit-675fc91c16a5f86e10d9229488c3a7c9", "ScKit-9139c02f84a4a30c"),
                StringDecoder.decode("ScKit-4f778cab02ae2185e57131aa6ba9ae12", "ScKit-9139c02f84a4a30c"),
                StringDecoder.decode("ScKit-b1f6ca5e50b0580af578d00c95106b48", "ScKit-9139c02f84a4a30c"),
                StringDecoder.decode("ScKit-d60cc71ed98f2ed3c994c640b4345f55", "ScKit-cd69b5ee51d49bf3"));
        // Five buttons map to five numbers. If none is checked, keys[2] keeps its earlier value.
        store(editor, keys[2], new RadioButton[]{activity.formatOption0, activity.formatOption1, activity.formatOption2, activity.formatOption3, activity.formatOption4}, numbers);
        store(editor, keys[3], new RadioButton[]{activity.outputOption0, activity.outputOption1, activity.outputOption2, activity.outputOption3, activity.outputOption4}, numbers);
        // rendererOption0 and rendererOption1 fill keys[4]. The next line gives rendererOption2
        // and rendererOption3 the same pair under keys[5].
        store(editor, keys[4], new RadioButton[]{activity.rendererOption0, activity.rendererOption1}, first, second);
        store(editor, keys[5], new RadioButton[]{activity.rendererOption2, activity.rendererOption3}, first, second);
        // Both decoder rows stand for the one stored value; the row on the shown panel decides.
        store(editor, keys[6], primary
                        ? new RadioButton[]{activity.codecOption0, activity.codecOption1, activity.codecOption2, activity.codecOption3, activity.codecOption4}
                        : new RadioButton[]{activity.codecAltOption0, activity.codecAltOption1, activity.codecAltOption2, activity.codecAltOption3, activity.codecAltOption4},
                StringDecoder.decode("ScKit-a74fd5311d4a0a09ec305f373eb6368b", "ScKit-67a2997e9ed71f08"),
                StringDecoder.decode("ScKit-6cb52be3ae05e3489906dc323eb0a068", "ScKit-3a6a739878645d6d"),
                StringDecoder.decode("ScKit-0b11f8fb24c2c0c7d9d9370cbcd606cf", "ScKit-3a6a739878645d6d"),
                StringDecoder.decode("ScKit-acb21103d9605d7f6fbdfd9220918851", "ScKit-3a6a739878645d6d"),
                StringDecoder.decode("ScKit-772ab9c79b168f6f6594d1f9600f3fb2", "ScKit-3a6a739878645d6d"));
        // deinterlaceOn stores first and deinterlaceOff stores second.
        store(editor, keys[7], new RadioButton[]{activity.deinterlaceOn, activity.deinterlaceOff}, first, second);
        // One apply commits every group together. A group with no checked button leaves its key as
        // it was.
        editor.apply();
    }

    /**
     * Puts values[i] under key for each checked options[i]. If two are checked, the later index
     * wins. values must be at least as long as options: with five buttons and four values, a
     * checked fifth button throws ArrayIndexOutOfBoundsException.
     */
    private static void store(SharedPreferences.Editor editor, String key, RadioButton[] options, String... values) {
        for (int i = 0; i < options.length; i++) {
            if (options[i].isChecked()) {
                editor.putString(key, values[i]);
            }
        }
    }
}
