/* Stand-in for ExoPlayer (DefaultTrackSelector.Parameters). */
package tracks;

public class TrackParams {
    public TrackParams(TrackParamsBuilder builder) {}
}
