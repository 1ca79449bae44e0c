package handlers;

import android.view.MotionEvent;
import android.view.View;

import com.telnoro.xciptv.MultiScreenActivityEXO;

/** A touch on pane N (0-3) makes it the current pane and goes to the screen's gesture detector. */
public final class FrameTouchListener implements View.OnTouchListener {

    private final MultiScreenActivityEXO activity;
    private final int pane;

    public FrameTouchListener(MultiScreenActivityEXO activity, int pane) {
        this.activity = activity;
        this.pane = pane;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.selectedPane = pane;
        return activity.gestureDetector.onTouchEvent(event);
    }
}
