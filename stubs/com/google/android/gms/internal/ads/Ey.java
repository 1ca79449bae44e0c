package com.google.android.gms.internal.ads;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Stands in for the shrunk charset constants. */
public final class Ey {

    public static final Charset c = StandardCharsets.UTF_8;

    private Ey() {}
}
