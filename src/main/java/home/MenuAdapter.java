/*
 * Supplies the side menu's rows from two parallel arrays: row i shows icons[i] and titles[i]. The
 * count comes from titles alone, so icons must be at least as long. Each getView reads the static
 * sidebarOpen flag, so titles follow the menu's state only when rows are bound again, for example
 * after notifyDataSetChanged.
 */
package home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnoro.xciptv.ORPlayerMainActivity;
import com.telnoro.xciptv.R;

/** The side menu's rows: icon i with title i; titles show only while the menu is open. */
public final class MenuAdapter extends BaseAdapter {

    private final ORPlayerMainActivity activity;
    private final String[] titles;
    private final Integer[] icons;

    public MenuAdapter(ORPlayerMainActivity activity, String[] titles, Integer[] icons) {
        this.activity = activity;
        this.titles = titles;
        this.icons = icons;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Object getItem(int position) {
        return titles[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Recycled views are reused as given. Every field is set again below, so a reused row
        // never keeps another row's icon, title or visibility.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.home_menu_item, parent, false);
        }
        ((ImageView) view.findViewById(R.id.menu_item_icon)).setImageResource(icons[position]);
        TextView title = view.findViewById(R.id.menu_item_title);
        title.setText(titles[position]);
        title.setVisibility(ORPlayerMainActivity.sidebarOpen ? View.VISIBLE : View.GONE);
        return view;
    }
}
