package com.google.android.gms.internal.ads;

/** Stands in for the player's extractor input, as shrunk inside the ads SDK. */
public interface ExtractorInput {
}
