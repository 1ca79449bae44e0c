package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.telnoro.xciptv.MovieInfoActivity;

/**
 * The film screen's buttons: 0 plays the film in the player, as a channel row does; 1 opens the
 * details link the panel gave.
 */
public final class MovieInfoClickListener implements View.OnClickListener {

    private final MovieInfoActivity activity;
    private final int code;

    public MovieInfoClickListener(MovieInfoActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        if (code == 0) {
            // The film's stream is the one the list row handed on; the poster is known only when
            // the screen was given one.
            ItemClickListener.play(activity, activity.streamId, activity.movieName, activity.posterUrl == null ? "" : activity.posterUrl);
        }
        if (code == 1 && activity.detailsLink != null && !activity.detailsLink.isEmpty()) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.detailsLink)));
        }
    }
}
