/*
 * Feeds a grid with one cell per title, pairing titles[i] with icons[i] in a recycled item layout.
 * The count comes from titles alone, so icons must hold at least as many entries or getView throws
 * for the extra positions.
 */
package ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnoro.xciptv.R;

/** The settings grid's cells: icon i over title i. */
public final class MenuGridAdapter extends BaseAdapter {

    private final Context context;
    private final String[] titles;
    private final int[] icons;

    public MenuGridAdapter(Context context, String[] titles, int[] icons) {
        this.context = context;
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
        // A recycled cell is reused as is and only its icon and text are reset, so every cell must
        // come from settings_grid_item for both findViewById calls to find their views.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.settings_grid_item, parent, false);
        }
        ((ImageView) view.findViewById(R.id.grid_item_icon)).setImageResource(icons[position]);
        ((TextView) view.findViewById(R.id.grid_item_title)).setText(titles[position]);
        return view;
    }
}
