package actions;

import android.view.KeyEvent;
import android.widget.TextView;

import channels.LoadTask;

import com.telnoro.xciptv.ChannelListActivity;

/** The channel search field's action (2): shows the first page of the channels whose name holds the text. */
public final class EditorActionListener implements TextView.OnEditorActionListener {

    private final ChannelListActivity activity;

    public EditorActionListener(ChannelListActivity activity, int code) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        LoadTask.search = view.getText().toString();
        LoadTask.page = 0;
        new LoadTask(activity, 6).execute();
        return true;
    }
}
