/*
 * Does the guide's network and list work and keeps the results in the guide screen's fields.
 * loadGuide reads the XMLTV document with a pull parser into channel maps, programme maps and a
 * sorted set of days. It then, on the UI thread, sets the channel list, rebuilds the day buttons
 * and selects the first channel and a day. listProgrammes keeps the cached programmes matching the
 * current channel id and selected day and shows them as time and title rows. The same object
 * listens to channel rows and day buttons, so a tap changes the shared static selection.
 */
package loaders;

import android.util.Xml;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;

import com.telnoro.xciptv.epg.EPGActivityXMLTV;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TreeSet;

import org.xmlpull.v1.XmlPullParser;

import stringkit.StringDecoder;

/**
 * The guide's work. 0 fetches the panel's XMLTV guide with the stored credentials, lists its
 * channels and one day button per day it covers, and shows the first channel on today (or the
 * first day). 1 lists the selected channel's programmes on the selected day. A channel row or a
 * day button selects it and lists again.
 */
public final class EpgRunnable implements Runnable, AdapterView.OnItemClickListener, View.OnClickListener {

    /** The day entry's key, as updateDayButtons reads it. */
    public static final String DAY = StringDecoder.decode("ScKit-989a7dc05d49e81e2b2d2a6a0e9b1c20", "ScKit-9eb02e5625f3475a");

    private final EPGActivityXMLTV activity;
    private final int code;

    public EpgRunnable(EPGActivityXMLTV activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void run() {
        // Any code other than 0 lists the programmes.
        if (code == 0) {
            loadGuide();
        } else {
            listProgrammes();
        }
    }

    private void loadGuide() {
        ArrayList<HashMap<String, String>> channels = new ArrayList<>();
        ArrayList<HashMap<String, String>> programmes = new ArrayList<>();
        // The TreeSet drops repeated days and keeps them sorted; yyyy-MM-dd text sorts in calendar
        // order, so first() is the earliest day.
        TreeSet<String> days = new TreeSet<>();
        // Start times carry their own offset, while the day formatter uses the device's time zone,
        // so a programme is filed under its local day.
        SimpleDateFormat xmltv = new SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            // The credentials are URL-encoded so that characters such as & or spaces in them
            // cannot break the query string.
            String url = EPGActivityXMLTV.baseUrl + "/xmltv.php?username=" + URLEncoder.encode(EPGActivityXMLTV.username, "UTF-8")
                    + "&password=" + URLEncoder.encode(EPGActivityXMLTV.password, "UTF-8");
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(in, StandardCharsets.UTF_8.name());
                HashMap<String, String> item = null;
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    // Only start tags are handled; text, end tags and other events are skipped.
                    if (event != XmlPullParser.START_TAG) {
                        continue;
                    }
                    String tag = parser.getName();
                    if (tag.equals("channel")) {
                        item = new HashMap<>();
                        // The id is what a programme's channel attribute refers to, and it is
                        // compared with it in listProgrammes.
                        item.put("id", parser.getAttributeValue(null, "id"));
                        channels.add(item);
                    } else if (tag.equals("programme")) {
                        item = new HashMap<>();
                        // A start that is missing or does not parse throws, which ends the read at
                        // that point, just as any other failure does.
                        Date start = xmltv.parse(parser.getAttributeValue(null, "start"));
                        item.put("channel", parser.getAttributeValue(null, "channel"));
                        // Stored as epoch milliseconds in text form; listProgrammes parses it back
                        // to format the time.
                        item.put("start", String.valueOf(start.getTime()));
                        item.put("day", day.format(start));
                        days.add(item.get("day"));
                        programmes.add(item);
                    } else if (item != null && (tag.equals("display-name") || tag.equals("title"))) {
                        // Names go into the last channel or programme opened; names that come
                        // before the first one are skipped, and putIfAbsent keeps the first name,
                        // so a channel with two display names shows the first.
                        item.putIfAbsent("name", parser.nextText());
                    }
                }
            }
        } catch (Exception e) {
            // An unreachable panel or a damaged guide lists what was read before the failure.
        }
        // Today is formatted the same way as the days, so it can be looked up in the set.
        String today = day.format(new Date());
        activity.runOnUiThread(() -> {
            // Both lists are replaced on the UI thread, which is where the click handlers and
            // listProgrammes read them from the activity.
            activity.cachedItems = programmes;
            activity.channels = channels;
            ArrayList<String> names = new ArrayList<>();
            for (HashMap<String, String> channel : channels) {
                names.add(channel.get("name"));
            }
            EPGActivityXMLTV.channelList.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
            EPGActivityXMLTV.channelList.setOnItemClickListener(this);
            // Old buttons are removed first, so loading again does not repeat them.
            activity.dayButtonLayout.removeAllViews();
            for (String date : days) {
                HashMap<String, String> entry = new HashMap<>();
                entry.put(DAY, date);
                activity.dayItems.add(entry);
                Button button = new Button(activity);
                button.setText(date);
                // The tag holds the date text, and onClick reads it back as the selected day.
                button.setTag(date);
                button.setOnClickListener(this);
                activity.dayButtonLayout.addView(button);
            }
            // With nothing to show, the progress dialog is closed here; otherwise it stays open
            // until listProgrammes closes it.
            if (channels.isEmpty() || days.isEmpty()) {
                EPGActivityXMLTV.progressDialog.dismiss();
                return;
            }
            select(0);
            // Today is chosen when the guide covers it, otherwise the earliest day.
            EPGActivityXMLTV.selectedDay = days.contains(today) ? today : days.first();
            EPGActivityXMLTV.updateDayButtons(activity);
        });
    }

    private void select(int position) {
        // position must index the channels that loadGuide stored, in list order.
        EPGActivityXMLTV.currentChannelId = ((HashMap<String, String>) activity.channels.get(position)).get("id");
        EPGActivityXMLTV.currentChannelName = ((HashMap<String, String>) activity.channels.get(position)).get("name");
        EPGActivityXMLTV.titleLabel.setText(EPGActivityXMLTV.currentChannelName);
    }

    private void listProgrammes() {
        // Times are shown in the device's time zone, so a programme starting at 18:30 local time
        // titled News becomes the row "18:30 News".
        SimpleDateFormat time = new SimpleDateFormat("HH:mm", Locale.US);
        ArrayList<String> rows = new ArrayList<>();
        for (Object cached : activity.cachedItems) {
            HashMap<String, String> programme = (HashMap<String, String>) cached;
            // A programme must match both the current channel id and the selected day.
            if (programme.get("channel").equals(EPGActivityXMLTV.currentChannelId) && programme.get("day").equals(EPGActivityXMLTV.selectedDay)) {
                activity.epgItems.add(programme);
                rows.add(time.format(new Date(Long.parseLong(programme.get("start")))) + " " + programme.get("name"));
            }
        }
        // The rows are built on the calling thread, and only the view updates and closing the
        // progress dialog run on the UI thread.
        activity.runOnUiThread(() -> {
            activity.programs.addAll(rows);
            EPGActivityXMLTV.dateLabel.setText(EPGActivityXMLTV.selectedDay);
            EPGActivityXMLTV.programList.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, rows));
            EPGActivityXMLTV.progressDialog.dismiss();
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The static current channel and the title change first, so the reload the screen runs
        // next uses the new channel.
        select(position);
        activity.loadEpgData();
    }

    @Override
    public void onClick(View view) {
        // The button's tag is its date text, set in loadGuide.
        EPGActivityXMLTV.selectedDay = (String) view.getTag();
        EPGActivityXMLTV.updateDayButtons(activity);
    }
}
