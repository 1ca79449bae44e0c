package com.google.android.gms.internal.ads;

/** Stands in for the ads SDK's fetched in-app message; the stand-in fetches none. */
public class InAppMessage {
}
