/*
 * One listener class serves all the multi-screen buttons, with the code fixed at construction
 * choosing the action in onClick. The actions change the four video frames' layout params and
 * visibility, and the players' volumes, all held on the activity, and most of them then hide the
 * menus. Every layout change first calls layoutScreens and showAll to return to the grid, then
 * overrides single frames, so that order must be kept.
 */
package handlers;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.telnoro.xciptv.MultiScreenActivityEXO;
import com.telnoro.xciptv.R;

import widgets.ViewHelper;

/** The multi-screen buttons: zoom 0-3, volume 4-7, layouts 8-10, quadrants 11-14, close 15, options 16/17/19/20, channels 18/21/22/23. */
public final class ActionClickListener implements View.OnClickListener {

    private final MultiScreenActivityEXO activity;
    private final int code;

    public ActionClickListener(MultiScreenActivityEXO activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        switch (code) {
            case 0: case 1: case 2: case 3:
                zoom(activity, code);
                break;
            case 4: case 5: case 6: case 7:
                // Codes 4 to 7 map to panes 0 to 3.
                unmute(activity, code - 4);
                break;
            case 8:
                activity.layoutScreens();
                showAll(activity);
                activity.hideMenus();
                break;
            case 9:
                // Zooms the current pane; if that pane already fills the screen, the grid comes
                // back.
                zoom(activity, activity.selectedPane);
                activity.hideMenus();
                break;
            case 10:
                activity.layoutScreens();
                showAll(activity);
                // Splits the screen side by side: for example, a display 1920 wide gives two
                // frames 960 wide and full height, at x 0 and x 960.
                int half = activity.displayWidth / 2;
                place(activity.videoFrame1, half, activity.displayHeight, 0, 0);
                place(activity.videoFrame2, half, activity.displayHeight, half, 0);
                activity.videoFrame3.setVisibility(View.GONE);
                activity.videoFrame4.setVisibility(View.GONE);
                // Panes 3 and 4 get a window size of 0 because they are hidden.
                activity.resizeVlcWindows(half, activity.displayHeight, half, activity.displayHeight, 0, 0, 0, 0);
                activity.hideMenus();
                break;
            case 11: case 12: case 13: case 14:
                openOverlay(activity, code - 11);
                break;
            case 15:
                activity.hideMenus();
                break;
            case 16: case 17: case 19: case 20:
                MultiScreenActivityEXO.showMenuFrame(activity);
                break;
            case 18: case 21: case 22: case 23:
                // Code 18 selects pane 0, while 21, 22 and 23 select panes 1, 2 and 3.
                activity.selectedPane = code == 18 ? 0 : code - 20;
                MultiScreenActivityEXO.showChannelList(activity);
                break;
            default:
                break;
        }
    }

    /** Shows pane N's own buttons and makes it the current pane. */
    public static void openOverlay(MultiScreenActivityEXO activity, int pane) {
        activity.hideMenus();
        activity.selectedPane = pane;
        // pane must be 0 to 3, or the array index throws; menus are hidden first so that only this
        // pane's buttons are shown.
        new FrameLayout[]{activity.overlayFrame1, activity.overlayFrame2, activity.overlayFrame3, activity.overlayFrame4}[pane].setVisibility(View.VISIBLE);
        new View[]{activity.channelButton1, activity.channelButton2, activity.channelButton3, activity.channelButton4}[pane].requestFocus();
        activity.updateMenuButtons();
    }

    /** Only pane N is heard: the others are muted and pane N gets full volume. */
    private static void unmute(MultiScreenActivityEXO activity, int pane) {
        // Muting everything first leaves exactly one pane audible.
        MultiScreenActivityEXO.muteAll(activity);
        switch (pane) {
            // The stored volumes are set whether or not a player exists; any pane number above 2
            // falls into the default case.
            case 0: activity.exoVolume1 = 1f; activity.vlcVolume1 = 100; break;
            case 1: activity.exoVolume2 = 1f; activity.vlcVolume2 = 100; break;
            case 2: activity.exoVolume3 = 1f; activity.vlcVolume3 = 100; break;
            default: activity.exoVolume4 = 1f; activity.vlcVolume4 = 100; break;
        }
        // A pane without a player of a given kind only gets its stored volume set.
        if (pane == 0 && activity.exoPlayer1 != null) activity.exoPlayer1.setVolume(1f);
        if (pane == 1 && activity.exoPlayer2 != null) activity.exoPlayer2.setVolume(1f);
        if (pane == 2 && activity.exoPlayer3 != null) activity.exoPlayer3.setVolume(1f);
        if (pane == 3 && activity.exoPlayer4 != null) activity.exoPlayer4.setVolume(1f);
        if (pane == 0 && activity.vlcPlayer1 != null) activity.vlcPlayer1.setVolume(100);
        if (pane == 1 && activity.vlcPlayer2 != null) activity.vlcPlayer2.setVolume(100);
        if (pane == 2 && activity.vlcPlayer3 != null) activity.vlcPlayer3.setVolume(100);
        if (pane == 3 && activity.vlcPlayer4 != null) activity.vlcPlayer4.setVolume(100);
        ViewHelper.setImage(activity, R.drawable.ic_volume_on,
                new ImageButton[]{activity.volumeButton1, activity.volumeButton2, activity.volumeButton3, activity.volumeButton4}[pane]);
    }

    /** Pane N fills the screen and the others are hidden; zooming the zoomed pane goes back to the grid. */
    private static void zoom(MultiScreenActivityEXO activity, int pane) {
        FrameLayout[] frames = {activity.videoFrame1, activity.videoFrame2, activity.videoFrame3, activity.videoFrame4};
        // A pane counts as zoomed when its frame is as wide as the display.
        boolean zoomed = frames[pane].getLayoutParams().width == activity.displayWidth;
        // The grid is restored in both cases. When the pane was already zoomed, nothing else
        // follows, and the grid stays.
        activity.layoutScreens();
        showAll(activity);
        if (!zoomed) {
            for (int i = 0; i < 4; i++) {
                frames[i].setVisibility(i == pane ? View.VISIBLE : View.GONE);
            }
            place(frames[pane], activity.displayWidth, activity.displayHeight, 0, 0);
            // Holds width and height pairs for panes 0 to 3, with the hidden panes left at 0. For
            // example, zooming pane 2 on a 1920x1080 display sets size[4]=1920 and size[5]=1080.
            int[] size = new int[8];
            size[pane * 2] = activity.displayWidth;
            size[pane * 2 + 1] = activity.displayHeight;
            activity.resizeVlcWindows(size[0], size[1], size[2], size[3], size[4], size[5], size[6], size[7]);
        }
        activity.hideMenus();
    }

    private static void showAll(MultiScreenActivityEXO activity) {
        activity.videoFrame1.setVisibility(View.VISIBLE);
        activity.videoFrame2.setVisibility(View.VISIBLE);
        activity.videoFrame3.setVisibility(View.VISIBLE);
        activity.videoFrame4.setVisibility(View.VISIBLE);
    }

    private static void place(FrameLayout frame, int width, int height, int left, int top) {
        // The cast requires each frame to sit inside a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) frame.getLayoutParams();
        params.width = width;
        params.height = height;
        // With top-left gravity, the left and top margins give the frame's position measured from
        // the corner.
        params.setMargins(left, top, 0, 0);
        params.gravity = Gravity.TOP | Gravity.LEFT;
        frame.setLayoutParams(params);
    }
}
