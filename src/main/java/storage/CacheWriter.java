package storage;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;

/** Keeps one JSON list of the given kind in the app's files folder (not its cache). */
public final class CacheWriter {

    private final File file;

    public CacheWriter(Context context, int kind) {
        this.file = new File(context.getFilesDir(), "list_" + kind + ".json");
    }

    public void write(JSONArray list) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(list.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
