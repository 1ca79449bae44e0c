package handlers;

import android.view.View;
import android.widget.FrameLayout;

import com.telnoro.xciptv.MultiScreenActivityEXO;
import com.telnoro.xciptv.R;

import widgets.ViewHelper;

/** The multi-screen buttons: zoom 0-3, volume 4-7, layouts 8-10, quadrants 11-14, close 15, options 16/17/19/20, channels 18/21/22/23. */
public final class ActionClickListener implements View.OnClickListener {

    private final MultiScreenActivityEXO a;
    private final int code;

    public ActionClickListener(MultiScreenActivityEXO activity, int code) {
        this.a = activity;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        switch (code) {
            case 0: case 1: case 2: case 3:
                zoom(a, code);
                break;
            case 4: case 5: case 6: case 7:
                unmute(a, code - 4);
                break;
            case 8:
                a.layoutScreens();
                showAll(a);
                a.hideMenus();
                break;
            case 9:
                zoom(a, a.selectedPane);
                a.hideMenus();
                break;
            case 10:
                a.layoutScreens();
                showAll(a);
                int half = a.displayWidth / 2;
                place(a.videoFrame1, half, a.displayHeight, 0, 0);
                place(a.videoFrame2, half, a.displayHeight, half, 0);
                a.videoFrame3.setVisibility(View.GONE);
                a.videoFrame4.setVisibility(View.GONE);
                a.resizeVlcWindows(half, a.displayHeight, half, a.displayHeight, 0, 0, 0, 0);
                a.hideMenus();
                break;
            case 11: case 12: case 13: case 14:
                openOverlay(a, code - 11);
                break;
            case 15:
                a.hideMenus();
                break;
            case 16: case 17: case 19: case 20:
                MultiScreenActivityEXO.showMenuFrame(a);
                break;
            case 18: case 21: case 22: case 23:
                a.selectedPane = code == 18 ? 0 : code - 20;
                MultiScreenActivityEXO.showChannelList(a);
                break;
            default:
                break;
        }
    }

    /** Shows pane N's own buttons and makes it the current pane. */
    public static void openOverlay(MultiScreenActivityEXO a, int pane) {
        a.hideMenus();
        a.selectedPane = pane;
        new FrameLayout[]{a.overlayFrame1, a.overlayFrame2, a.overlayFrame3, a.overlayFrame4}[pane].setVisibility(View.VISIBLE);
        new View[]{a.channelButton1, a.channelButton2, a.channelButton3, a.channelButton4}[pane].requestFocus();
        a.updateMenuButtons();
    }

    /** Only pane N is heard: the others are muted and pane N gets full volume. */
    private static void unmute(MultiScreenActivityEXO a, int pane) {
        MultiScreenActivityEXO.muteAll(a);
        switch (pane) {
            case 0: a.exoVolume1 = 1f; a.vlcVolume1 = 100; break;
            case 1: a.exoVolume2 = 1f; a.vlcVolume2 = 100; break;
            case 2: a.exoVolume3 = 1f; a.vlcVolume3 = 100; break;
            default: a.exoVolume4 = 1f; a.vlcVolume4 = 100; break;
        }
        if (pane == 0 && a.exoPlayer1 != null) a.exoPlayer1.setVolume(1f);
        if (pane == 1 && a.exoPlayer2 != null) a.exoPlayer2.setVolume(1f);
        if (pane == 2 && a.exoPlayer3 != null) a.exoPlayer3.setVolume(1f);
        if (pane == 3 && a.exoPlayer4 != null) a.exoPlayer4.setVolume(1f);
        if (pane == 0 && a.vlcPlayer1 != null) a.vlcPlayer1.setVolume(100);
        if (pane == 1 && a.vlcPlayer2 != null) a.vlcPlayer2.setVolume(100);
        if (pane == 2 && a.vlcPlayer3 != null) a.vlcPlayer3.setVolume(100);
        if (pane == 3 && a.vlcPlayer4 != null) a.vlcPlayer4.setVolume(100);
        ViewHelper.setImage(a, R.drawable.ic_volume_on,
                new android.widget.ImageButton[]{a.volumeButton1, a.volumeButton2, a.volumeButton3, a.volumeButton4}[pane]);
    }

    /** Pane N fills the screen and the others are hidden; zooming the zoomed pane goes back to the grid. */
    private static void zoom(MultiScreenActivityEXO a, int pane) {
        FrameLayout[] frames = {a.videoFrame1, a.videoFrame2, a.videoFrame3, a.videoFrame4};
        boolean zoomed = frames[pane].getLayoutParams().width == a.displayWidth;
        a.layoutScreens();
        showAll(a);
        if (!zoomed) {
            for (int i = 0; i < 4; i++) {
                frames[i].setVisibility(i == pane ? View.VISIBLE : View.GONE);
            }
            place(frames[pane], a.displayWidth, a.displayHeight, 0, 0);
            int[] size = new int[8];
            size[pane * 2] = a.displayWidth;
            size[pane * 2 + 1] = a.displayHeight;
            a.resizeVlcWindows(size[0], size[1], size[2], size[3], size[4], size[5], size[6], size[7]);
        }
        a.hideMenus();
    }

    private static void showAll(MultiScreenActivityEXO a) {
        a.videoFrame1.setVisibility(View.VISIBLE);
        a.videoFrame2.setVisibility(View.VISIBLE);
        a.videoFrame3.setVisibility(View.VISIBLE);
        a.videoFrame4.setVisibility(View.VISIBLE);
    }

    private static void place(FrameLayout frame, int width, int height, int left, int top) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) frame.getLayoutParams();
        params.width = width;
        params.height = height;
        params.setMargins(left, top, 0, 0);
        params.gravity = 51;
        frame.setLayoutParams(params);
    }
}
