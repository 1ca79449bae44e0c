/* Stand-in for ExoPlayer (DefaultTrackSelector). */
package tracks;

import android.content.Context;
import selection.SelectionFactory;

public class TrackSelectorImpl {
    public TrackSelectorImpl(Context context, SelectionFactory factory) {}
    /**
     * This ignores params, unlike ExoPlayer, which applies them.
     */
    public void setParameters(TrackParams params) {}
}
