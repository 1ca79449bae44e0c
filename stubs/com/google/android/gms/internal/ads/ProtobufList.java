package com.google.android.gms.internal.ads;

import java.util.List;

/** Stands in for the shrunk protobuf-lite list field type. */
public interface ProtobufList extends List {
}
