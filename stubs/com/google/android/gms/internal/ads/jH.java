package com.google.android.gms.internal.ads;

import java.util.ArrayList;

/** Stands in for the shrunk protobuf-lite list: B is the shared empty list. */
public final class jH extends ArrayList implements GG {

    public static final jH B = new jH();
}
