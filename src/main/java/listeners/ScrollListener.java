package listeners;

import android.widget.AbsListView;

import com.telnoro.xciptv.epg.EPGActivityXMLTV;

/** The guide's programme list scrolling (1); nothing in the code reacts to it. */
public final class ScrollListener implements AbsListView.OnScrollListener {

    public ScrollListener(EPGActivityXMLTV activity, int code) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
