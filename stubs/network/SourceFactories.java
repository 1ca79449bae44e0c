/* Stand-in for ExoPlayer (DefaultHttpDataSource.Factory with a user agent). */
package network;

import android.content.Context;
import datasource.DataLoader;

public final class SourceFactories {
    private SourceFactories() {}
    public static DataLoader createDataLoader(Context context, String userAgent) { return new DataLoader() {}; }
}
