package com.telnoro.xciptv.util;

/** The screen that owns a content request's state; its replies are cast back to that screen. */
public interface Owner {
}
