/*
 * Shows a player settings screen whose radio buttons reflect values already stored in the app's
 * shared preferences, and whose six action buttons are wired to one shared click-listener class.
 * onCreate inflates the layout, opens the preference file, looks up every option view and button,
 * and uses a string extra from the launching intent to pick one of two option panels. It then
 * reads each stored setting and checks the matching radio button. Most settings turn the stored
 * string into an option index through a two-stage switch and then check the button for that index,
 * while two-valued settings use direct equality tests. The view fields are filled only in
 * onCreate, so they stay null until it has run.
 */
package com.telnoro.xciptv;

import handlers.PlayerSettingsClickListener;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.telnoro.xciptv.util.Config;

import stringkit.StringDecoder;

/**
 * Activity that keeps public references to every option button, action button and panel, plus
 * several string fields fixed when the object is built; onCreate is its only method and does all
 * the setup.
 */
public class PlayerSettingsActivity extends Activity {
    /**
     * Points to this same object; onCreate uses it to open the preferences, and it is the same
     * instance that each click listener is given.
     */
    public final PlayerSettingsActivity activity = this;
    public Button applyButton;
    public Button backButton;
    public RadioButton bufferOption0;
    public RadioButton bufferOption1;
    public RadioButton bufferOption2;
    public RadioButton bufferOption3;
    public RadioButton bufferOption4;
    public RadioButton bufferOption5;
    public Button closeButton;

    /**
     * selectedValue, currentValue and lastValue are built from identical decode arguments, so all
     * three start with the same value; onCreate neither reads nor changes any of the string
     * fields.
     */
    public String selectedValue = StringDecoder.decode("ScKit-3cebc350b533511aae482e49605509d1", "ScKit-8bacb4c1cc232311");
    public RadioButton codecAltOption0;
    public RadioButton codecAltOption1;
    public RadioButton codecAltOption2;
    public RadioButton codecAltOption3;
    public RadioButton codecAltOption4;
    public RadioButton codecOption0;
    public RadioButton codecOption1;
    public RadioButton codecOption2;
    public RadioButton codecOption3;
    public RadioButton deinterlaceOff;
    public RadioButton deinterlaceOn;

    /**
     * The chained assignment also sets pendingValue. Instance initializers run in textual order,
     * and pendingValue is declared further down with no initializer of its own, so it keeps this
     * value. Giving pendingValue's declaration an initializer would overwrite what this line sets.
     */
    public String defaultValue = pendingValue = StringDecoder.decode("ScKit-22e29372c88625ff8a237dcf016eac2d", "ScKit-8bacb4c1cc232311");
    public RadioButton formatOption0;
    public RadioButton formatOption1;
    public RadioButton formatOption2;
    public RadioButton formatOption3;
    public RadioButton formatOption4;
    public String fallbackValue = StringDecoder.decode("ScKit-93b03a271f38706a6270191ec67d1733", "ScKit-8bacb4c1cc232311");

    public Button helpButton;
    /**
     * Set only through defaultValue's initializer above, never directly.
     */
    public String pendingValue;
    /**
     * Assigned in onCreate, so it is null for any code that runs before onCreate.
     */
    public SharedPreferences preferences;

    public Button testButton;

    public Button resetButton;
    public RadioButton scaleOption0;

    public RadioButton scaleOption1;

    public RadioButton scaleOption2;

    public RadioButton scaleOption3;

    public RadioButton scaleOption4;

    /**
     * onCreate makes exactly one of the two panels visible, based on the intent extra; nothing
     * here ever hides either panel.
     */
    public LinearLayout primaryOptionsPanel;

    public LinearLayout secondaryOptionsPanel;

    public RadioButton outputOption0;

    public RadioButton outputOption1;

    public RadioButton outputOption2;

    public RadioButton outputOption3;

    public RadioButton outputOption4;

    public RadioButton rendererOption0;

    public RadioButton rendererOption1;

    public RadioButton rendererOption2;

    public RadioButton rendererOption3;

    public RadioButton codecOption4;

    public String currentValue = StringDecoder.decode("ScKit-3cebc350b533511aae482e49605509d1", "ScKit-8bacb4c1cc232311");
    /**
     * Unlike the other string fields, these two start as empty literals rather than decoded
     * values.
     */
    public String blankValue = "";
    public String extraValue = "";
    /**
     * Decoded with the same key argument as the other field initializers, but from a different
     * first argument, so it is a separate value.
     */
    public String unsetValue = StringDecoder.decode("ScKit-381fe3a74d9e1a0e999ef435e3c68f11", "ScKit-8bacb4c1cc232311");
    public String lastValue = StringDecoder.decode("ScKit-3cebc350b533511aae482e49605509d1", "ScKit-8bacb4c1cc232311");

    /**
     * Runs all setup in a fixed order: layout, preferences, view lookups, panel choice, restoring
     * stored settings into the radio buttons, and finally the listeners. The view lookups must
     * come before the restore steps, because those steps call setChecked on the looked-up fields.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before any findViewById call below; without it the lookups
        // return null and the later setChecked calls would throw.
        setContentView(R.layout.player_settings_layout);
        // Preferences are read from the file named by Config.BUNDLE_ID, so the same name must be
        // used wherever these settings are written.
        this.preferences = this.activity.getSharedPreferences(Config.BUNDLE_ID, MODE_PRIVATE);
        RadioGroup bufferGroup = findViewById(R.id.group_bufferSize);
        RadioGroup decoderGroup = findViewById(R.id.group_decoderType);
        RadioGroup formatGroup = findViewById(R.id.group_formatPriority);
        RadioGroup outputGroup = findViewById(R.id.group_outputMode);
        RadioGroup scaleGroup = findViewById(R.id.group_scaleMode);
        RadioGroup codecGroup = findViewById(R.id.group_codecHandling);
        RadioGroup rendererGroup = findViewById(R.id.group_rendererConfig);
        RadioGroup surfaceGroup = findViewById(R.id.group_surfaceType);
        RadioGroup colorGroup = findViewById(R.id.group_colorSpace);
        // Each lookup stores into its own field, so the order of these assignments does not
        // matter; what matters is that they all finish before the restore blocks below use the
        // fields.
        this.bufferOption0 = findViewById(R.id.option_buffer0);
        this.bufferOption1 = findViewById(R.id.option_buffer1);
        this.bufferOption2 = findViewById(R.id.option_buffer2);
        this.bufferOption3 = findViewById(R.id.option_buffer3);
        this.bufferOption4 = findViewById(R.id.option_buffer4);
        this.bufferOption5 = findViewById(R.id.option_buffer5);
        this.formatOption0 = findViewById(R.id.option_format0);
        this.formatOption2 = findViewById(R.id.option_format2);
        this.formatOption1 = findViewById(R.id.option_format1);
        this.formatOption3 = findViewById(R.id.option_format3);
        this.formatOption4 = findViewById(R.id.option_format4);
        this.rendererOption0 = findViewById(R.id.option_renderer0);
        this.rendererOption1 = findViewById(R.id.option_renderer1);
        this.codecOption0 = findViewById(R.id.option_codec0);
        this.codecOption1 = findViewById(R.id.option_codec1);
        this.codecOption2 = findViewById(R.id.option_codec2);
        this.codecOption3 = findViewById(R.id.option_codec3);
        this.codecOption4 = findViewById(R.id.option_codec5);
        this.scaleOption0 = findViewById(R.id.option_scale0);
        this.scaleOption1 = findViewById(R.id.option_scale1);
        this.scaleOption2 = findViewById(R.id.option_scale2);
        this.scaleOption3 = findViewById(R.id.option_scale3);
        this.scaleOption4 = findViewById(R.id.option_scale4);
        this.outputOption0 = findViewById(R.id.option_output0);
        this.outputOption1 = findViewById(R.id.option_output1);
        this.outputOption2 = findViewById(R.id.option_output2);
        this.outputOption3 = findViewById(R.id.option_output3);
        this.outputOption4 = findViewById(R.id.option_output4);
        this.rendererOption2 = findViewById(R.id.option_renderer2);
        this.rendererOption3 = findViewById(R.id.option_renderer3);
        this.codecAltOption0 = findViewById(R.id.option_codec0a);
        this.codecAltOption1 = findViewById(R.id.option_codec1a);
        this.codecAltOption2 = findViewById(R.id.option_codec2a);
        this.codecAltOption3 = findViewById(R.id.option_codec3a);
        this.codecAltOption4 = findViewById(R.id.option_codec5a);
        this.deinterlaceOn = findViewById(R.id.option_deinterlace_on);
        this.deinterlaceOff = findViewById(R.id.option_deinterlace_off);
        // The action buttons are looked up here because listeners are attached to them at the very
        // end of onCreate.
        this.applyButton = findViewById(R.id.apply);
        this.resetButton = findViewById(R.id.reset);
        this.backButton = findViewById(R.id.back);
        this.testButton = findViewById(R.id.test);
        this.helpButton = findViewById(R.id.help);
        this.closeButton = findViewById(R.id.close);
        this.primaryOptionsPanel = findViewById(R.id.primary_options_panel);
        this.secondaryOptionsPanel = findViewById(R.id.secondary_options_panel);
        // The launching intent decides which options panel is shown
        String panel = getIntent().getStringExtra(StringDecoder.decode("ScKit-3eef264fc3502fd9c179eb0a24637c92", "ScKit-e2b0591c6a19decb"));
        // An extra equal to the decoded constant shows the primary panel, and any other value
        // shows the secondary one, so exactly one panel is made visible.
        if (panel.equals(StringDecoder.decode("ScKit-d1d33c7df524163baf1d92b1b91a4a51", "ScKit-e2b0591c6a19decb"))) {
            this.primaryOptionsPanel.setVisibility(View.VISIBLE);
        } else {
            this.secondaryOptionsPanel.setVisibility(View.VISIBLE);
        }
        // Debug log of the stored buffer setting. Because getString has a null default, a missing
        // key is logged as the text "null", since string concatenation turns a null reference into
        // that word.
        Log.d(StringDecoder.decode("ScKit-131f29861c42395e3131649ae2bef566", "ScKit-febe5972995f5b9f"), StringDecoder.decode("ScKit-0485b1782984850a1af960e5d33b53b97195f16a6223f85efebcd5bdbec9fd831e7979e8091f2b40289da1b6f5054964", "ScKit-e2b0591c6a19decb") + this.preferences.getString(StringDecoder.decode("ScKit-9166f637901fb3c5c64ed8642502296ea34d507832bbee18a627f93ca7c11503", "ScKit-febe5972995f5b9f"), null));
        // Check the radio buttons that match the stored preferences
        if (this.preferences.contains(StringDecoder.decode("ScKit-9166f637901fb3c5c64ed8642502296ea34d507832bbee18a627f93ca7c11503", "ScKit-febe5972995f5b9f"))) {
            // This runs inside the contains check, so the key exists and the null default is not
            // what gets returned here.
            String bufferValue = this.preferences.getString(StringDecoder.decode("ScKit-9166f637901fb3c5c64ed8642502296ea34d507832bbee18a627f93ca7c11503", "ScKit-febe5972995f5b9f"), null);
            // Character.MAX_VALUE acts as a "no match" marker; no case label in the switch below
            // equals it, so an unmatched value falls through to that switch's default branch.
            char bufferIndex = Character.MAX_VALUE;
            // Two-stage string switch: the hashCode narrows the value to one candidate label, and
            // equals then confirms it, because different strings can share a hash. If the stored
            // text has a matching hash but different content, equals fails, the break leaves the
            // switch, and bufferIndex stays at the marker.
            switch (bufferValue.hashCode()) {
                case 48:
                    if (bufferValue.equals(StringDecoder.decode("ScKit-cce3b17cfb0c0f35d73ac5f57d3ca9f6", "ScKit-febe5972995f5b9f"))) {
                        bufferIndex = 0;
                        break;
                    }
                    break;
                case 46730161:
                    if (bufferValue.equals(StringDecoder.decode("ScKit-bc54c13799c2ce9424c03303a41b6daa", "ScKit-8f2f82000922e530"))) {
                        bufferIndex = 1;
                        break;
                    }
                    break;
                case 47653682:
                    if (bufferValue.equals(StringDecoder.decode("ScKit-1131a98d6f248d4921a95fe3604cb35d", "ScKit-8f2f82000922e530"))) {
                        bufferIndex = 2;
                        break;
                    }
                    break;
                case 48577203:
                    if (bufferValue.equals(StringDecoder.decode("ScKit-31f85eb6eb944f3ca5d138f700d9faa8", "ScKit-8f2f82000922e530"))) {
                        bufferIndex = 3;
                        break;
                    }
                    break;
                case 49500724:
                    if (bufferValue.equals(StringDecoder.decode("ScKit-4aaaa957c812cda1b2ae1685a941b1c2", "ScKit-8f2f82000922e530"))) {
                        bufferIndex = 4;
                        break;
                    }
                    break;
                case 50424245:
                    if (bufferValue.equals(StringDecoder.decode("ScKit-188d9de57f0d180e1fc6b2c0774fb279", "ScKit-febe5972995f5b9f"))) {
                        bufferIndex = 5;
                        break;
                    }
                    break;
            }
            // Buffer is the only setting with a default branch. For example, a stored value that
            // matches none of the six constants leaves bufferIndex at 65535, and the default then
            // checks bufferOption5, exactly as index 5 would.
            switch (bufferIndex) {
                case 0:
                    this.bufferOption0.setChecked(true);
                    break;
                case 1:
                    this.bufferOption1.setChecked(true);
                    break;
                case 2:
                    this.bufferOption2.setChecked(true);
                    break;
                case 3:
                    this.bufferOption3.setChecked(true);
                    break;
                case 4:
                    this.bufferOption4.setChecked(true);
                    break;
                case 5:
                    this.bufferOption5.setChecked(true);
                    break;
                default:
                    this.bufferOption5.setChecked(true);
                    break;
            }
        }
        if (this.preferences.contains(StringDecoder.decode("ScKit-0e409e10813a6034e520bc6474f66a0de33fb8dcae06f7e012ea3e4aae6c4ca2", "ScKit-cd69b5ee51d49bf3"))) {
            // The getString default would be used only if the key were absent, which the contains
            // check rules out, so in practice the stored string is always what gets matched here.
            String scaleValue = this.preferences.getString(StringDecoder.decode("ScKit-0e409e10813a6034e520bc6474f66a0de33fb8dcae06f7e012ea3e4aae6c4ca2", "ScKit-cd69b5ee51d49bf3"), StringDecoder.decode("ScKit-199d3e7358f78fdce6b7d05b0f3bb46c", "ScKit-cd69b5ee51d49bf3"));
            // Same marker as in the buffer block; a value that matches no case leaves scaleIndex
            // at 65535.
            char scaleIndex = Character.MAX_VALUE;
            // Same hash-then-equals pattern as the buffer block, with five candidate values
            // mapping to indexes 0 through 4.
            switch (scaleValue.hashCode()) {
                case 50547:
                    if (scaleValue.equals(StringDecoder.decode("ScKit-89d630e25ad8f00da7b3d4203814ab0b", "ScKit-9139c02f84a4a30c"))) {
                        scaleIndex = 0;
                        break;
                    }
                    break;
                case 1507423:
                    if (scaleValue.equals(StringDecoder.decode("ScKit-675fc91c16a5f86e10d9229488c3a7c9", "ScKit-9139c02f84a4a30c"))) {
                        scaleIndex = 1;
                        break;
                    }
                    break;
                case 1537214:
                    if (scaleValue.equals(StringDecoder.decode("ScKit-4f778cab02ae2185e57131aa6ba9ae12", "ScKit-9139c02f84a4a30c"))) {
                        scaleIndex = 2;
                        break;
                    }
                    break;
                case 1567005:
                    if (scaleValue.equals(StringDecoder.decode("ScKit-b1f6ca5e50b0580af578d00c95106b48", "ScKit-9139c02f84a4a30c"))) {
                        scaleIndex = 3;
                        break;
                    }
                    break;
                case 1626587:
                    if (scaleValue.equals(StringDecoder.decode("ScKit-d60cc71ed98f2ed3c994c640b4345f55", "ScKit-cd69b5ee51d49bf3"))) {
                        scaleIndex = 4;
                        break;
                    }
                    break;
            }
            // There is no default branch, so an unrecognised scale value checks nothing, and the
            // scale buttons keep whatever state the layout gave them.
            switch (scaleIndex) {
                case 0:
                    this.scaleOption0.setChecked(true);
                    break;
                case 1:
                    this.scaleOption1.setChecked(true);
                    break;
                case 2:
                    this.scaleOption2.setChecked(true);
                    break;
                case 3:
                    this.scaleOption3.setChecked(true);
                    break;
                case 4:
                    this.scaleOption4.setChecked(true);
                    break;
            }
        }
        if (this.preferences.contains(StringDecoder.decode("ScKit-713406d6051e7bb16cd3ac0eb1b391e358ac6fee250032e9f4a1bb50ba3944eb", "ScKit-b768326cc37ab49f"))) {
            // The format default is the same constant that selects index 3 below; it would apply
            // only if the key were missing, which the contains check excludes.
            String formatValue = this.preferences.getString(StringDecoder.decode("ScKit-713406d6051e7bb16cd3ac0eb1b391e358ac6fee250032e9f4a1bb50ba3944eb", "ScKit-b768326cc37ab49f"), StringDecoder.decode("ScKit-561e1ad692e18bc403f00215e577ade1", "ScKit-b768326cc37ab49f"));
            char formatIndex = Character.MAX_VALUE;
            // Format and output use the same five constants and the same hash labels, so a given
            // stored string selects the same index in both settings.
            switch (formatValue.hashCode()) {
                case 48:
                    if (formatValue.equals(StringDecoder.decode("ScKit-cce3b17cfb0c0f35d73ac5f57d3ca9f6", "ScKit-febe5972995f5b9f"))) {
                        formatIndex = 0;
                        break;
                    }
                    break;
                case 49:
                    if (formatValue.equals(StringDecoder.decode("ScKit-eecb6448b932d8d4404ac9c96bc2593e", "ScKit-b768326cc37ab49f"))) {
                        formatIndex = 1;
                        break;
                    }
                    break;
                case 50:
                    if (formatValue.equals(StringDecoder.decode("ScKit-77921de6308c7012fddf1e1e0e231ff1", "ScKit-b768326cc37ab49f"))) {
                        formatIndex = 2;
                        break;
                    }
                    break;
                case 51:
                    if (formatValue.equals(StringDecoder.decode("ScKit-561e1ad692e18bc403f00215e577ade1", "ScKit-b768326cc37ab49f"))) {
                        formatIndex = 3;
                        break;
                    }
                    break;
                case 52:
                    if (formatValue.equals(StringDecoder.decode("ScKit-cf472c2c645671ac7983d52af9455e81", "ScKit-b768326cc37ab49f"))) {
                        formatIndex = 4;
                        break;
                    }
                    break;
            }
            // No default branch here either; an unmatched format value leaves every format button
            // as the layout set it.
            switch (formatIndex) {
                case 0:
                    this.formatOption0.setChecked(true);
                    break;
                case 1:
                    this.formatOption1.setChecked(true);
                    break;
                case 2:
                    this.formatOption2.setChecked(true);
                    break;
                case 3:
                    this.formatOption3.setChecked(true);
                    break;
                case 4:
                    this.formatOption4.setChecked(true);
                    break;
            }
        }
        if (this.preferences.contains(StringDecoder.decode("ScKit-846312f0b51c36db69dbb471171d77c77db0736ef65287928209aa89cffa0cdf", "ScKit-cae6d193f87e0f48"))) {
            // Output reads its own key but borrows the format block's constant as its default, so
            // an absent key would behave like format's index 3.
            String outputValue = this.preferences.getString(StringDecoder.decode("ScKit-846312f0b51c36db69dbb471171d77c77db0736ef65287928209aa89cffa0cdf", "ScKit-cae6d193f87e0f48"), StringDecoder.decode("ScKit-561e1ad692e18bc403f00215e577ade1", "ScKit-b768326cc37ab49f"));
            char outputIndex = Character.MAX_VALUE;
            switch (outputValue.hashCode()) {
                case 48:
                    if (outputValue.equals(StringDecoder.decode("ScKit-cce3b17cfb0c0f35d73ac5f57d3ca9f6", "ScKit-febe5972995f5b9f"))) {
                        outputIndex = 0;
                        break;
                    }
                    break;
                case 49:
                    if (outputValue.equals(StringDecoder.decode("ScKit-eecb6448b932d8d4404ac9c96bc2593e", "ScKit-b768326cc37ab49f"))) {
                        outputIndex = 1;
                        break;
                    }
                    break;
                case 50:
                    if (outputValue.equals(StringDecoder.decode("ScKit-77921de6308c7012fddf1e1e0e231ff1", "ScKit-b768326cc37ab49f"))) {
                        outputIndex = 2;
                        break;
                    }
                    break;
                case 51:
                    if (outputValue.equals(StringDecoder.decode("ScKit-561e1ad692e18bc403f00215e577ade1", "ScKit-b768326cc37ab49f"))) {
                        outputIndex = 3;
                        break;
                    }
                    break;
                case 52:
                    if (outputValue.equals(StringDecoder.decode("ScKit-cf472c2c645671ac7983d52af9455e81", "ScKit-b768326cc37ab49f"))) {
                        outputIndex = 4;
                        break;
                    }
                    break;
            }
            // As with format, an unmatched output value checks no button.
            switch (outputIndex) {
                case 0:
                    this.outputOption0.setChecked(true);
                    break;
                case 1:
                    this.outputOption1.setChecked(true);
                    break;
                case 2:
                    this.outputOption2.setChecked(true);
                    break;
                case 3:
                    this.outputOption3.setChecked(true);
                    break;
                case 4:
                    this.outputOption4.setChecked(true);
                    break;
            }
        }
        if (this.preferences.contains(StringDecoder.decode("ScKit-43ff3b5b758ab5455479f279243e60bec0c13f933a8e0962bb466984bc6c03f8", "ScKit-27b5dd9264457232"))) {
            // The key is read twice, once per test. The first constant is both the default and the
            // value that checks rendererOption0; the second constant checks rendererOption1; any
            // other value checks neither button.
            if (this.preferences.getString(StringDecoder.decode("ScKit-43ff3b5b758ab5455479f279243e60bec0c13f933a8e0962bb466984bc6c03f8", "ScKit-27b5dd9264457232"), StringDecoder.decode("ScKit-3e871c438f29f5034efc3f11b761f731", "ScKit-27b5dd9264457232")).equals(StringDecoder.decode("ScKit-3e871c438f29f5034efc3f11b761f731", "ScKit-27b5dd9264457232"))) {
                this.rendererOption0.setChecked(true);
            } else if (this.preferences.getString(StringDecoder.decode("ScKit-43ff3b5b758ab5455479f279243e60bec0c13f933a8e0962bb466984bc6c03f8", "ScKit-27b5dd9264457232"), StringDecoder.decode("ScKit-3e871c438f29f5034efc3f11b761f731", "ScKit-27b5dd9264457232")).equals(StringDecoder.decode("ScKit-825f6e3f79e5a158fca00aa7a14d7ccc", "ScKit-27b5dd9264457232"))) {
                this.rendererOption1.setChecked(true);
            }
        }
        if (this.preferences.contains(StringDecoder.decode("ScKit-650c8407a9cc65eca73d27234e9b25b42e4e34166fb27b9e03b4d48e6a4724d1", "ScKit-2aab21590af69797"))) {
            // The surface setting shares the renderer fields. It tests the second constant first,
            // but the mapping runs parallel to the renderer block: the first constant checks
            // rendererOption2 and the second checks rendererOption3.
            String surfaceValue = this.preferences.getString(StringDecoder.decode("ScKit-650c8407a9cc65eca73d27234e9b25b42e4e34166fb27b9e03b4d48e6a4724d1", "ScKit-2aab21590af69797"), StringDecoder.decode("ScKit-3e871c438f29f5034efc3f11b761f731", "ScKit-27b5dd9264457232"));
            if (surfaceValue.equals(StringDecoder.decode("ScKit-825f6e3f79e5a158fca00aa7a14d7ccc", "ScKit-27b5dd9264457232"))) {
                this.rendererOption3.setChecked(true);
            } else if (surfaceValue.equals(StringDecoder.decode("ScKit-3e871c438f29f5034efc3f11b761f731", "ScKit-27b5dd9264457232"))) {
                this.rendererOption2.setChecked(true);
            }
        }
        // The color setting drives the codec buttons. Each index checks one codecOption and one
        // codecAltOption button, so both groups show the same choice.
        if (this.preferences.contains(StringDecoder.decode("ScKit-058328019933ef3006636745b87c6150", "ScKit-2aab21590af69797"))) {
            // The default equals the constant that selects index 3; it would matter only if the
            // key were absent.
            String colorValue = this.preferences.getString(StringDecoder.decode("ScKit-058328019933ef3006636745b87c6150", "ScKit-2aab21590af69797"), StringDecoder.decode("ScKit-acb21103d9605d7f6fbdfd9220918851", "ScKit-3a6a739878645d6d"));
            char colorIndex = Character.MAX_VALUE;
            // Same hash-then-equals matching, over five candidate values that map to indexes 0
            // through 4.
            switch (colorValue.hashCode()) {
                case 1722:
                    if (colorValue.equals(StringDecoder.decode("ScKit-a74fd5311d4a0a09ec305f373eb6368b", "ScKit-67a2997e9ed71f08"))) {
                        colorIndex = 0;
                        break;
                    }
                    break;
                case 1753:
                    if (colorValue.equals(StringDecoder.decode("ScKit-6cb52be3ae05e3489906dc323eb0a068", "ScKit-3a6a739878645d6d"))) {
                        colorIndex = 1;
                        break;
                    }
                    break;
                case 1784:
                    if (colorValue.equals(StringDecoder.decode("ScKit-0b11f8fb24c2c0c7d9d9370cbcd606cf", "ScKit-3a6a739878645d6d"))) {
                        colorIndex = 2;
                        break;
                    }
                    break;
                case 1815:
                    if (colorValue.equals(StringDecoder.decode("ScKit-acb21103d9605d7f6fbdfd9220918851", "ScKit-3a6a739878645d6d"))) {
                        colorIndex = 3;
                        break;
                    }
                    break;
                case 48625:
                    if (colorValue.equals(StringDecoder.decode("ScKit-772ab9c79b168f6f6594d1f9600f3fb2", "ScKit-3a6a739878645d6d"))) {
                        colorIndex = 4;
                        break;
                    }
                    break;
            }
            // Both buttons for an index are checked together; a value that matches no case leaves
            // every codec button in both groups unchanged.
            switch (colorIndex) {
                case 0:
                    this.codecOption0.setChecked(true);
                    this.codecAltOption0.setChecked(true);
                    break;
                case 1:
                    this.codecOption1.setChecked(true);
                    this.codecAltOption1.setChecked(true);
                    break;
                case 2:
                    this.codecOption2.setChecked(true);
                    this.codecAltOption2.setChecked(true);
                    break;
                case 3:
                    this.codecOption3.setChecked(true);
                    this.codecAltOption3.setChecked(true);
                    break;
                case 4:
                    this.codecOption4.setChecked(true);
                    this.codecAltOption4.setChecked(true);
                    break;
            }
        }
        if (this.preferences.contains(StringDecoder.decode("ScKit-195d51c52b6f3c98b60d50e7b734d20c", "ScKit-67a2997e9ed71f08"))) {
            // Deinterlace uses the same two constants as the renderer setting: the first, which is
            // also the default, checks deinterlaceOn; the second checks deinterlaceOff; any other
            // value checks neither.
            if (this.preferences.getString(StringDecoder.decode("ScKit-195d51c52b6f3c98b60d50e7b734d20c", "ScKit-67a2997e9ed71f08"), StringDecoder.decode("ScKit-3e871c438f29f5034efc3f11b761f731", "ScKit-27b5dd9264457232")).equals(StringDecoder.decode("ScKit-3e871c438f29f5034efc3f11b761f731", "ScKit-27b5dd9264457232"))) {
                this.deinterlaceOn.setChecked(true);
            } else if (this.preferences.getString(StringDecoder.decode("ScKit-195d51c52b6f3c98b60d50e7b734d20c", "ScKit-67a2997e9ed71f08"), StringDecoder.decode("ScKit-3e871c438f29f5034efc3f11b761f731", "ScKit-27b5dd9264457232")).equals(StringDecoder.decode("ScKit-825f6e3f79e5a158fca00aa7a14d7ccc", "ScKit-27b5dd9264457232"))) {
                this.deinterlaceOff.setChecked(true);
            }
        }
        // One listener class, the second argument selects the button's action
        this.applyButton.setOnClickListener(new PlayerSettingsClickListener(this, 0));
        // The action numbers run 0 to 5 in the order apply, reset, help, close, test, back, and
        // each listener gets this activity as its first argument.
        this.resetButton.setOnClickListener(new PlayerSettingsClickListener(this, 1));
        this.helpButton.setOnClickListener(new PlayerSettingsClickListener(this, 2));
        this.closeButton.setOnClickListener(new PlayerSettingsClickListener(this, 3));
        this.testButton.setOnClickListener(new PlayerSettingsClickListener(this, 4));
        this.backButton.setOnClickListener(new PlayerSettingsClickListener(this, 5));
    }
}
