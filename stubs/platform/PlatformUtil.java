/* Stand-in for ExoPlayer (Util): SDK level, equality and the content type of an address by its ending. */
package platform;

import android.os.Build;
import java.util.Locale;
import java.util.Objects;

public final class PlatformUtil {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
    private PlatformUtil() {}
    public static boolean areEqual(Object a, Object b) { return Objects.equals(a, b); }
    /** The type an address's last path segment names by its ending: 0 DASH, 1 SmoothStreaming, 2 HLS, 4 other (progressive). */
    public static int inferContentType(String lastPathSegment) {
        String name = lastPathSegment.toLowerCase(Locale.US);
        if (name.endsWith(".mpd")) return 0;
        if (name.endsWith(".m3u8")) return 2;
        if (name.endsWith(".ism") || name.endsWith(".isml")) return 1;
        return 4;
    }
}
