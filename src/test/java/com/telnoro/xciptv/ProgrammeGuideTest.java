/*
 * Robolectric tests of the XMLTV programme guide. A stored account supplies the panel URL and
 * credentials, and an EpgRunnable on its own thread fetches xmltv.php from a local TestServer.
 * Results land in static views on EPGActivityXMLTV, which the tests poll through AppRunner.waitFor
 * until the adapters are filled. The GUIDE fixture spreads programmes over two channels and two
 * days, so the per-channel and per-day listing can be checked by count. Day buttons are tagged
 * with their date, and the selected one gets the bold font.
 */
package com.telnoro.xciptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.telnoro.xciptv.encryption.Encrypt;
import com.telnoro.xciptv.epg.EPGActivityXMLTV;

import java.util.ArrayList;

import loaders.EpgRunnable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import data.AccountDatabase;

@RunWith(RobolectricTestRunner.class)
public class ProgrammeGuideTest {

    /**
     * News One has two programmes on 2030-01-01 and one on 2030-01-02, and Sport One has one on
     * the first day; the first channel on the first day therefore lists 2, and on the second day
     * 1.
     */
    static final String GUIDE = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><tv>"
            + "<channel id=\"news.tv\"><display-name>News One</display-name></channel>"
            + "<channel id=\"sport.tv\"><display-name>Sport One</display-name></channel>"
            + "<programme start=\"20300101120000 +0000\" stop=\"20300101130000 +0000\" channel=\"news.tv\"><title>Noon news</title></programme>"
            + "<programme start=\"20300101140000 +0000\" stop=\"20300101150000 +0000\" channel=\"news.tv\"><title>Weather</title></programme>"
            + "<programme start=\"20300102120000 +0000\" stop=\"20300102130000 +0000\" channel=\"news.tv\"><title>Next noon</title></programme>"
            + "<programme start=\"20300101120000 +0000\" stop=\"20300101140000 +0000\" channel=\"sport.tv\"><title>Match</title></programme>"
            + "</tv>";

    private static int programmeCount() {
        ListView list = EPGActivityXMLTV.programList;
        // Returning -1 when no adapter is set keeps "not loaded yet" apart from an empty list
        // while polling.
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount();
    }

    private static String programme(int position) {
        return (String) EPGActivityXMLTV.programList.getAdapter().getItem(position);
    }

    /**
     * Opens the guide with a stored account for the panel. The guide's own date pattern is a hidden
     * string that stays opaque in this build, so onCreate stops there; the load then starts the
     * way onCreate's next lines start it.
     */
    private static EPGActivityXMLTV startLoad(TestServer panel) {
        // Values are stored encrypted; the request check below shows the guide decrypts them into
        // the username and password query parameters.
        new AccountDatabase(RuntimeEnvironment.getApplication(), 0).save("ScKit-f8525956ede56e0d07e0e83afb631f14",
                Encrypt.encrypt("anna"), Encrypt.encrypt("s3cret"), Encrypt.encrypt(panel.url()));
        ActivityController<EPGActivityXMLTV> controller = Robolectric.buildActivity(EPGActivityXMLTV.class);
        IllegalArgumentException stop = assertThrows(IllegalArgumentException.class, controller::create);
        // The message check ties the throw to date-pattern parsing, so any other failure in create
        // fails the test instead of being swallowed.
        assertTrue(stop.getMessage().startsWith("Illegal pattern character"));
        EPGActivityXMLTV guide = controller.get();
        // Shows the static progress dialog and gives dayItems an empty list before the runnable
        // runs, so the tests can later check that the dialog was hidden and the day buttons were
        // built.
        EPGActivityXMLTV.progressDialog.show();
        guide.dayItems = new ArrayList();
        new Thread(new EpgRunnable(guide, 0)).start();
        return guide;
    }

    @Test
    public void unreachableGuideClosesTheProgressAndListsNothing() throws Exception {
        try (TestServer panel = new TestServer()) {
            EPGActivityXMLTV guide = startLoad(panel);
            // With no answer set for xmltv.php the fetch fails, yet the channel list still gets an
            // empty adapter and the progress closes; waiting on the adapter, not on a delay,
            // avoids racing the loader thread.
            AppRunner.waitFor(() -> EPGActivityXMLTV.channelList.getAdapter() != null);
            assertFalse(EPGActivityXMLTV.progressDialog.isShowing());
            assertEquals(0, EPGActivityXMLTV.channelList.getAdapter().getCount());
            assertEquals(0, guide.dayButtonLayout.getChildCount());
        }
    }

    @Test
    public void guideIsFetchedWithTheStoredAccountAndListedPerChannelAndDay() throws Exception {
        try (TestServer panel = new TestServer().answer("/xmltv.php", 200, GUIDE)) {
            EPGActivityXMLTV guide = startLoad(panel);

            // Two programmes means the first channel, News One, is listed for the first day,
            // 2030-01-01.
            AppRunner.waitFor(() -> programmeCount() == 2);
            assertEquals("GET /xmltv.php?username=anna&password=s3cret", panel.requests.get(0));
            assertEquals(2, EPGActivityXMLTV.channelList.getAdapter().getCount());
            assertEquals("Sport One", EPGActivityXMLTV.channelList.getAdapter().getItem(1));
            assertEquals("News One", EPGActivityXMLTV.titleLabel.getText().toString());
            assertTrue(programme(0).endsWith("Noon news"));
            assertTrue(programme(1).endsWith("Weather"));
            assertEquals(2, guide.dayButtonLayout.getChildCount());
            // Tags are dates as yyyy-MM-dd; the first day starts selected in the bold font, the
            // second in the regular one.
            Button first = (Button) guide.dayButtonLayout.findViewWithTag("2030-01-01");
            Button second = (Button) guide.dayButtonLayout.findViewWithTag("2030-01-02");
            assertEquals(guide.getResources().getFont(R.font.dejavu_sans_mono_bold), first.getTypeface());
            assertEquals(guide.getResources().getFont(R.font.dejavu_sans_mono), second.getTypeface());
            assertNotEquals(first.getTypeface(), second.getTypeface());

            // A day click reloads the list in the background, so the test waits for the single
            // 2030-01-02 programme; the date label then shows the chosen day.
            second.performClick();
            AppRunner.waitFor(() -> programmeCount() == 1);
            assertTrue(programme(0).endsWith("Next noon"));
            assertEquals(guide.getResources().getFont(R.font.dejavu_sans_mono_bold), second.getTypeface());
            assertNotEquals(first.getTypeface(), second.getTypeface());
            assertEquals("2030-01-02", ((TextView) guide.findViewById(R.id.dateLabel)).getText().toString());

            // After returning to the first day, row 1 (Sport One) lists only "Match" and becomes
            // the title.
            first.performClick();
            EPGActivityXMLTV.channelList.performItemClick(null, 1, 1);
            AppRunner.waitFor(() -> programmeCount() == 1 && programme(0).endsWith("Match"));
            assertEquals("Sport One", EPGActivityXMLTV.titleLabel.getText().toString());
        }
    }
}
