/*
 * Maps the channel list's buttons to actions by the code given at construction. Paging and
 * favourites work by changing LoadTask's static page or favourites state and starting a new
 * LoadTask, which rebuilds the grid.
 */
package channels;

import android.view.View;

import com.telnoro.xciptv.ChannelListActivity;

/** The channel list's buttons: 0 ok, 1 retry, 2 search, 3 favourites, 4 menu, 5 next page, 6 previous page. */
public final class ButtonClickListener implements View.OnClickListener {

    private final ChannelListActivity activity;
    private final int code;

    public ButtonClickListener(ChannelListActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 0:
                activity.emptyPanel.setVisibility(View.GONE);
                break;
            case 1:
                activity.emptyPanel.setVisibility(View.GONE);
                // Retry hides the empty panel, then hands over to
                // ChannelListActivity.checkPermissionsAndLoad.
                ChannelListActivity.checkPermissionsAndLoad(activity);
                break;
            case 2:
                activity.searchPanel.setVisibility(View.VISIBLE);
                activity.searchField.requestFocus();
                break;
            case 3:
                // Toggles the view: while favourites are shown, the provider constructor reloads
                // all channels; otherwise the favourites constructor loads favourites only. Both
                // reset to page 0 with no search.
                if (LoadTask.favourites) {
                    new LoadTask(activity, (ProviderLoadTask) null).execute();
                } else {
                    new LoadTask(activity, (FavouriteLoadTask) null).execute();
                }
                break;
            case 4:
                activity.finish();
                break;
            case 5:
                // No upper bound here: LoadTask.onPostExecute clamps the page, so next on the last
                // page shows that page again.
                LoadTask.page++;
                new LoadTask(activity, 6).execute();
                break;
            case 6:
                // Going below 0 is clamped back to the first page the same way.
                LoadTask.page--;
                new LoadTask(activity, 6).execute();
                break;
            default:
                break;
        }
    }
}
