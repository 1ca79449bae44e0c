/*
 * Robolectric tests of the player settings screen. A panel value passed as an intent extra decides
 * which of two option panels is visible, option clicks are written to the app's shared preferences
 * when apply is pressed, and a new screen reads them back to check its buttons. Further tests
 * cover stored values the screen does not recognise and the reset button removing stored keys. The
 * prefs helper opens the same preferences file that the activity writes.
 */
package com.telnoro.xciptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.telnoro.xciptv.util.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayerSettingsTest {

    /**
     * Intent extra key for the panel choice: PRIMARY shows the first panel, and another value such
     * as "other" shows the second.
     */
    private static final String PANEL = "ScKit-3eef264fc3502fd9c179eb0a24637c92";
    private static final String PRIMARY = "ScKit-d1d33c7df524163baf1d92b1b91a4a51";
    private static final String BUFFER = "ScKit-9166f637901fb3c5c64ed8642502296ea34d507832bbee18a627f93ca7c11503";
    private static final String RENDERER = "ScKit-43ff3b5b758ab5455479f279243e60bec0c13f933a8e0962bb466984bc6c03f8";
    private static final String SURFACE = "ScKit-650c8407a9cc65eca73d27234e9b25b42e4e34166fb27b9e03b4d48e6a4724d1";
    private static final String DEINTERLACE = "ScKit-195d51c52b6f3c98b60d50e7b734d20c";
    private static final String COLOUR = "ScKit-058328019933ef3006636745b87c6150";
    /**
     * FIRST and SECOND are the two values written under the renderer, surface and deinterlace
     * keys.
     */
    private static final String FIRST = "ScKit-3e871c438f29f5034efc3f11b761f731";
    private static final String SECOND = "ScKit-825f6e3f79e5a158fca00aa7a14d7ccc";

    private static PlayerSettingsActivity open(String panel) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerSettingsActivity.class).putExtra(PANEL, panel);
        return Robolectric.buildActivity(PlayerSettingsActivity.class, intent).setup().get();
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE);
    }

    @Test
    public void applyStoresTheChosenOptionsAndTheScreenShowsThemAgain() {
        PlayerSettingsActivity screen = open(PRIMARY);
        assertEquals(View.VISIBLE, screen.primaryOptionsPanel.getVisibility());
        assertEquals(View.GONE, screen.secondaryOptionsPanel.getVisibility());
        screen.bufferOption2.performClick();
        screen.scaleOption3.performClick();
        screen.formatOption1.performClick();
        screen.outputOption4.performClick();
        screen.codecOption2.performClick();
        // Clicking rendererOption1 and then rendererOption2 leaves both checked, stored as
        // RENDERER SECOND and SURFACE FIRST, so the two buttons act independently and not as one
        // exclusive group.
        screen.rendererOption1.performClick();
        screen.rendererOption2.performClick();
        screen.deinterlaceOff.performClick();

        screen.applyButton.performClick();

        // Apply must both store the choices and finish the screen.
        assertTrue(screen.isFinishing());
        SharedPreferences prefs = prefs();
        assertEquals("ScKit-1131a98d6f248d4921a95fe3604cb35d", prefs.getString(BUFFER, null));
        assertEquals("ScKit-b1f6ca5e50b0580af578d00c95106b48", prefs.getString("ScKit-0e409e10813a6034e520bc6474f66a0de33fb8dcae06f7e012ea3e4aae6c4ca2", null));
        assertEquals("ScKit-eecb6448b932d8d4404ac9c96bc2593e", prefs.getString("ScKit-713406d6051e7bb16cd3ac0eb1b391e358ac6fee250032e9f4a1bb50ba3944eb", null));
        assertEquals("ScKit-cf472c2c645671ac7983d52af9455e81", prefs.getString("ScKit-846312f0b51c36db69dbb471171d77c77db0736ef65287928209aa89cffa0cdf", null));
        assertEquals("ScKit-0b11f8fb24c2c0c7d9d9370cbcd606cf", prefs.getString(COLOUR, null));
        assertEquals(SECOND, prefs.getString(RENDERER, null));
        assertEquals(FIRST, prefs.getString(SURFACE, null));
        // deinterlaceOff is stored as SECOND; the unknown-values test shows that FIRST maps back
        // to deinterlaceOn.
        assertEquals(SECOND, prefs.getString(DEINTERLACE, null));

        // A fresh activity built from the stored values must check the same renderer pair and
        // deinterlace off again.
        PlayerSettingsActivity again = open(PRIMARY);
        assertTrue(again.rendererOption1.isChecked());
        assertTrue(again.rendererOption2.isChecked());
        assertTrue(again.deinterlaceOff.isChecked());
    }

    @Test
    public void otherPanelValueShowsTheSecondPanelAndItsDecoderRowIsStored() {
        PlayerSettingsActivity screen = open("other");
        assertEquals(View.GONE, screen.primaryOptionsPanel.getVisibility());
        assertEquals(View.VISIBLE, screen.secondaryOptionsPanel.getVisibility());
        // codecAltOption4 on the second panel writes under the same COLOUR key as the first
        // panel's codec row, but with its own value.
        screen.codecAltOption4.performClick();

        screen.applyButton.performClick();

        assertEquals("ScKit-772ab9c79b168f6f6594d1f9600f3fb2", prefs().getString(COLOUR, null));
    }

    @Test
    public void storedValuesOutsideTheKnownOnesCheckOnlyTheLastBuffer() {
        // An unrecognised buffer value checks the last buffer option, an unrecognised renderer
        // value leaves options 0 and 1 unchecked, and DEINTERLACE FIRST checks deinterlaceOn.
        prefs().edit().putString(BUFFER, "unknown").putString(RENDERER, "unknown").putString(DEINTERLACE, FIRST).commit();

        PlayerSettingsActivity screen = open(PRIMARY);

        assertTrue(screen.bufferOption5.isChecked());
        assertFalse(screen.rendererOption0.isChecked());
        assertFalse(screen.rendererOption1.isChecked());
        assertTrue(screen.deinterlaceOn.isChecked());
    }

    @Test
    public void resetDropsTheStoredOptions() {
        // Storing SECOND under both RENDERER and SURFACE checks rendererOption3, which also gives
        // reset two stored keys to remove.
        prefs().edit().putString(RENDERER, SECOND).putString(SURFACE, SECOND).commit();
        PlayerSettingsActivity screen = open(PRIMARY);
        assertTrue(screen.rendererOption3.isChecked());

        screen.resetButton.performClick();

        assertFalse(prefs().contains(RENDERER));
        assertFalse(prefs().contains(SURFACE));
    }
}
