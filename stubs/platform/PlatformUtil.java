/* Stand-in for ExoPlayer (Util): SDK level, equality and the content type of a file name. */
package platform;

import android.os.Build;
import java.util.Locale;
import java.util.Objects;

public final class PlatformUtil {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
    private PlatformUtil() {}
    public static boolean areEqual(Object a, Object b) { return Objects.equals(a, b); }
    /** 0 DASH, 1 SmoothStreaming, 2 HLS, 4 other (progressive). */
    public static int inferContentType(String fileName) {
        String name = fileName.toLowerCase(Locale.US);
        if (name.endsWith(".mpd")) return 0;
        if (name.endsWith(".m3u8")) return 2;
        if (name.matches("(?:.*\\.)?isml?(?:/(?:manifest|manifest\\(.+\\)))?")) return 1;
        return 4;
    }
}
