package L2;

/** Stands in for the ads SDK's (shrunk) banner size class; only the banner size is used. */
public final class g_2 {

    public static final g_2 h = new g_2();

    private g_2() {}
}
