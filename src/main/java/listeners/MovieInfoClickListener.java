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

    private final MovieInfoActivity a;
    private final int code;

    public MovieInfoClickListener(MovieInfoActivity activity, int code) {
        this.a = activity;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        if (code == 0) {
            // The film's stream is the one the list row handed on; the poster is known only when
            // the screen was given one.
            ItemClickListener.play(a, a.streamId, a.movieName, a.posterUrl == null ? "" : a.posterUrl);
        }
        if (code == 1 && a.detailsLink != null && !a.detailsLink.isEmpty()) {
            a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(a.detailsLink)));
        }
    }
}
