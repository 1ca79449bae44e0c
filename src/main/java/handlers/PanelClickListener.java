/*
 * Stops one multi-screen pane. The pane number fixed at construction picks which of the activity's
 * four release methods runs, and the pane's menus are then hidden.
 */
package handlers;

import android.view.View;

import com.telnoro.xciptv.MultiScreenActivityEXO;

/** A pane's stop button (0-3): releases that pane's player and closes its buttons. */
public final class PanelClickListener implements View.OnClickListener {

    private final MultiScreenActivityEXO activity;
    private final int pane;

    public PanelClickListener(MultiScreenActivityEXO activity, int pane) {
        this.activity = activity;
        this.pane = pane;
    }

    @Override
    public void onClick(View v) {
        switch (pane) {
            case 0: activity.releasePlayer1(); break;
            case 1: activity.releasePlayer2(); break;
            case 2: activity.releasePlayer3(); break;
            // Any pane other than 0, 1 or 2, negative or too large, falls through to the fourth
            // player.
            default: activity.releasePlayer4(); break;
        }
        activity.hideMenus();
    }
}
