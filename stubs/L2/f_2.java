package L2;

/** Stands in for the ads SDK's (shrunk) ad request. */
public final class f_2 {

    public f_2(e_2 builder) {}
}
