package browser;

import android.view.View;
import android.widget.AdapterView;

/** List rows of a screen, told apart by code: 23 an entry of the file browser. */
public final class CountryItemClickListener implements AdapterView.OnItemClickListener {

    private final Object target;
    private final int code;

    public CountryItemClickListener(Object target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (code == 23) {
            ((FileBrowser) target).choose(position);
        }
    }
}
