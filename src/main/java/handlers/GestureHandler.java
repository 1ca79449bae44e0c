package handlers;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.telnoro.xciptv.MultiScreenActivityEXO;

/** Gestures on a pane (code 1): a tap opens the current pane's buttons, a long press the layout menu. */
public final class GestureHandler extends GestureDetector.SimpleOnGestureListener {

    private final MultiScreenActivityEXO activity;

    public GestureHandler(MultiScreenActivityEXO activity, int code) {
        this.activity = activity;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        ActionClickListener.openOverlay(activity, activity.selectedPane);
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        MultiScreenActivityEXO.showMenuFrame(activity);
    }
}
