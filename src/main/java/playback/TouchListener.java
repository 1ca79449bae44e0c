package playback;

import android.view.MotionEvent;
import android.view.View;

import com.telnoro.xciptv.CatchupPlayerActivity;

/** Touch listeners by code: 3 hands the catch-up player's touches to its gesture detector. */
public final class TouchListener implements View.OnTouchListener {

    private final Object host;
    private final int code;

    public TouchListener(Object host, int code) {
        this.host = host;
        this.code = code;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return code == 3 && ((CatchupPlayerActivity) host).gestureDetector.onTouchEvent(event);
    }
}
