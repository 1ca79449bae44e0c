/* Stand-in for ExoPlayer (DefaultTrackSelector.ParametersBuilder). */
package tracks;

import android.content.Context;

public class TrackParamsBuilder {
    public TrackParamsBuilder(Context context) {}
}
