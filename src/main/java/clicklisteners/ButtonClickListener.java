package clicklisteners;

import android.view.View;

import com.telnoro.xciptv.CatchupActivity;

import tasks.LoadDataTask;

/** Buttons by code: 7, a catch-up day button, lists the hours from that day on. */
public final class ButtonClickListener implements View.OnClickListener {

    private final Object host;
    private final int code;

    public ButtonClickListener(Object host, int code) {
        this.host = host;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        if (code == 7) {
            CatchupActivity activity = (CatchupActivity) host;
            // The button's tag is its day's index in dayList.
            activity.requestedStart = (String) activity.dayList.get(Integer.parseInt((String) view.getTag()));
            activity.programRows.clear();
            activity.timeRows.clear();
            new LoadDataTask(activity).execute();
        }
    }
}
