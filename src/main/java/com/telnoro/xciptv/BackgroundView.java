/*
 * Shows a bitmap read from a file in the app's cache directory, center-cropped to fill the view.
 * Every constructor routes through init, which sets only the scale type. Attaching the view to a
 * window calls loadImageFromCache. When the file is missing or cannot be decoded, that method logs
 * an error and leaves the image unchanged.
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

public class BackgroundView extends ImageView {
    private static String TAG = StringDecoder.decode("ScKit-01a404a498ab3083ab2f5403cd57efe3", "ScKit-99d728801ee53f8c");
    /**
     * This default name is used until setCacheFileName replaces it.
     */
    private String fileName = StringDecoder.decode("ScKit-9859c4ed5997bf94439ae6b9a0a01330", "ScKit-99d728801ee53f8c");


    public BackgroundView(Context context) {
        super(context);
        init();
    }

    public BackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        loadImageFromCache();
    }

    /**
     * The file is decoded at full size on the thread that attaches the view, which is the UI
     * thread for a view in a window.
     */
    private void loadImageFromCache() {
        File file = new File(getContext().getCacheDir(), fileName);
        String tag = StringDecoder.decode("ScKit-466f26893a43d3b718a6e8af312fd418", "ScKit-28fc3b32c608926c");
        if (file.exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            // decodeFile returns null for a file that exists but is not a decodable image, so that
            // case only logs.
            if (bitmap != null) {
                setImageBitmap(bitmap);
                Log.d(tag, StringDecoder.decode("ScKit-fc9421e55294e0699e0bef7a20fa6da75fc23333646223d80c16140e9cec961e630f3d580c6ed70f8e8c29292cdefbc9", "ScKit-28fc3b32c608926c"));
            } else {
                Log.e(tag, StringDecoder.decode("ScKit-b879b848fa1a711371e01b87c534f7139d86b1217eb69b55a3f51a785712c89168490e39886a91768030ba803a48b6eb", "ScKit-28fc3b32c608926c"));
            }
        } else {
            Log.e(tag, StringDecoder.decode("ScKit-7298363277831b72dbe52464b6eb578b", "ScKit-28fc3b32c608926c") + fileName + StringDecoder.decode("ScKit-b30e5f81ebd859ba1678fb6992c1b79ae9ccb01d278bf05fbe2e8fda2553331b1be0c1a5fa74f030ec56101c792c80a1", "ScKit-28fc3b32c608926c"));
        }
    }

    /**
     * This does not reload the image. The new name is read only on the next onAttachedToWindow, so
     * call it before the view is attached.
     */
    public void setCacheFileName(String fileName) {
        this.fileName = fileName;
    }
}
