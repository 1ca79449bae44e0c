package L2;

/** Stands in for the ads SDK's (shrunk) ad request builder. */
public final class e_2 {

    public e_2(int unused) {}
}
