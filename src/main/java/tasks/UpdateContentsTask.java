package tasks;

import com.telnoro.xciptv.updatecontents.XCUpdateContents;

import data.AppDatabaseHelper;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONArray;

/**
 * Stores one content list that the update screen received, replacing the stored list of its
 * kind: 0 channels, 1 films, 2 series, 3 series categories, 4 channel categories, 5 film
 * categories. The kinds stored so far are counted per screen for DelayedTask.
 */
public final class UpdateContentsTask implements Runnable {

    private static final Map<XCUpdateContents, Set<Integer>> STORED = new WeakHashMap<>();

    private final XCUpdateContents contents;
    private final JSONArray rows;
    private final int kind;

    public UpdateContentsTask(XCUpdateContents contents, JSONArray rows, int kind) {
        this.contents = contents;
        this.rows = rows;
        this.kind = kind;
    }

    @Override
    public void run() {
        AppDatabaseHelper db = new AppDatabaseHelper(contents);
        switch (kind) {
            case 0: db.insertChannels(rows); break;
            case 1: db.insertItems(rows); break;
            case 2: db.insertSeries(rows); break;
            case 3: db.insertSeriesCategories(rows); break;
            case 4: db.insertChannelCategories(rows); break;
            default: db.insertItemCategories(rows); break;
        }
        synchronized (STORED) {
            STORED.computeIfAbsent(contents, screen -> new HashSet<>()).add(kind);
        }
    }

    /** How many of the screen's lists have been stored. */
    static int storedCount(XCUpdateContents contents) {
        synchronized (STORED) {
            Set<Integer> kinds = STORED.get(contents);
            return kinds == null ? 0 : kinds.size();
        }
    }
}
