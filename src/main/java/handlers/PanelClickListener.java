package handlers;

import android.view.View;

import com.telnoro.xciptv.MultiScreenActivityEXO;

/** A pane's stop button (0-3): releases that pane's player and closes its buttons. */
public final class PanelClickListener implements View.OnClickListener {

    private final MultiScreenActivityEXO a;
    private final int pane;

    public PanelClickListener(MultiScreenActivityEXO activity, int pane) {
        this.a = activity;
        this.pane = pane;
    }

    @Override
    public void onClick(View v) {
        switch (pane) {
            case 0: a.releasePlayer1(); break;
            case 1: a.releasePlayer2(); break;
            case 2: a.releasePlayer3(); break;
            default: a.releasePlayer4(); break;
        }
        a.hideMenus();
    }
}
