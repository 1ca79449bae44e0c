/*
 * Shows an image, scaled to fill the view, that is read from a file in the app's cache directory
 * each time the view is attached to a window. Each constructor sets a default cache file name and
 * applies the scale type. setCacheFileName can replace that name, but only a call made before
 * attachment affects what is loaded. A missing or undecodable file is only logged, and the view
 * keeps whatever drawable it already had.
 */
package com.telnoro.xciptv;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import java.io.File;

import stringkit.StringDecoder;

public class AdsView extends ImageView {
    private static String TAG = StringDecoder.decode("ScKit-963ff500d9058b150ab5523bff691a31",
            "ScKit-7c8d663ae729d4db");
    /**
     * Read only in loadImageFromCache, so a new value takes effect at the next attachment; it does
     * not reload an attached view.
     */
    private String fileName;

    public AdsView(Context context) {
        super(context);
        fileName = StringDecoder.decode("ScKit-305f34453fb8cd9afd84fbce03884f44",
                "ScKit-7c8d663ae729d4db"); // default cached file name
        init();
    }

    public AdsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fileName = StringDecoder.decode("ScKit-305f34453fb8cd9afd84fbce03884f44",
                "ScKit-7c8d663ae729d4db"); // default cached file name
        init();
    }

    public AdsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This constructor decodes a different pair of arguments than the other two, so its
        // default name comes from its own call.
        fileName = StringDecoder.decode("ScKit-ba7281d53c079137c4769034d1ebba16",
                "ScKit-29744269439008bc");
        init();
    }

    private void init() {
        // CENTER_CROP keeps the aspect ratio and scales until both sides fill the view, cropping
        // whatever overflows.
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Loading here rather than in a constructor lets setCacheFileName run first, and it
        // repeats the disk read and decode on every attachment.
        loadImageFromCache();
    }

    private void loadImageFromCache() {
        final File file = new File(getContext().getCacheDir(), fileName);
        String tag = StringDecoder.decode("ScKit-a5fdcdb9a2739ed1352643f876ed287b",
                "ScKit-29744269439008bc");
        if (file.exists()) {
            // Decodes at full size with no sampling, and returns null when the file is not a
            // readable image.
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (bitmap != null) {
                setImageBitmap(bitmap);
                Log.d(tag, StringDecoder.decode("ScKit-5b80e3d6dd2ada326b271f31b7824b47ccf838a4be7052958eadbb2e17e245b29417d3173b837df6fe1eb45bb9527e35",
                        "ScKit-29744269439008bc"));
            } else {
                // The file could not be decoded
                Log.e(tag, StringDecoder.decode("ScKit-23c6863bdfe771463f5c0c2caff96191eda0a9d2bc451c96f8a88dc6246008927cbdfdc652c2ec5d3033724996efc366",
                        "ScKit-29744269439008bc"));
            }
        } else {
            Log.e(tag, StringDecoder.decode("ScKit-1bb650cfc798cdc3bd938df40aef5938",
                    "ScKit-29744269439008bc") + fileName + StringDecoder.decode("ScKit-62047091eb33e385c2bfb901e44459103aff8abcced237461a43e2867ae58bf190b2eb0c8fe2812e15f7957f9df21c2d",
                    "ScKit-29744269439008bc"));
        }
    }

    /**
     * Call before the view is attached, because the name is only used on attachment.
     */
    public void setCacheFileName(String name) {
        this.fileName = name;
    }
}
