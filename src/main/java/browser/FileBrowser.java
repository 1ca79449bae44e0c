package browser;

import android.app.Dialog;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dialogs.DismissHandler;

/** A dialog listing a directory: folders open, a file is chosen and handed to the dismiss handler. */
public class FileBrowser {

    public String selectedPath;
    public Object activity;
    public Dialog dialog;
    public ListView listView;
    public DismissHandler dismissListener;
    public final List<File> entries = new ArrayList<>();

    /** Lists the directory: its parent first (when it has one), then its entries by name. */
    public void listDirectory(File directory) {
        entries.clear();
        List<String> names = new ArrayList<>();
        if (directory.getParentFile() != null) {
            entries.add(directory.getParentFile());
            names.add("..");
        }
        File[] children = directory.listFiles();
        if (children != null) {
            Arrays.sort(children);
            for (File child : children) {
                entries.add(child);
                names.add(child.isDirectory() ? child.getName() + "/" : child.getName());
            }
        }
        listView.setAdapter(new ArrayAdapter<>(listView.getContext(), android.R.layout.simple_list_item_1, names));
    }

    /** Opens a folder, or chooses a file and closes the dialog. */
    public void choose(int position) {
        File entry = entries.get(position);
        if (entry.isDirectory()) {
            listDirectory(entry);
            return;
        }
        selectedPath = entry.getAbsolutePath();
        dialog.dismiss();
        if (dismissListener != null) {
            dismissListener.onPathChosen(selectedPath);
        }
    }
}
