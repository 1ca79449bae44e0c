package com.google.android.gms.internal.ads;

import java.util.ArrayList;

/** Stands in for the shrunk protobuf-lite list: EMPTY_LIST is the shared empty list. */
public final class ProtobufArrayList extends ArrayList implements ProtobufList {

    public static final ProtobufArrayList EMPTY_LIST = new ProtobufArrayList();
}
