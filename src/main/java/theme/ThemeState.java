package theme;

/** The menu's light or dark theme switch, for the life of the process. */
public final class ThemeState {

    private static boolean dark;

    private ThemeState() {}

    public static boolean isDark() {
        return dark;
    }

    public static void toggle() {
        dark = !dark;
    }
}
