package com.google.android.gms.internal.ads;

/** Stands in for a shrunk nested message type, named only as a class. */
public final class GI {
}
