/* Stand-in for ExoPlayer (AdaptiveTrackSelection.Factory). */
package selection;

public class SelectionFactory {
    public SelectionFactory(int a, int b) {}
}
