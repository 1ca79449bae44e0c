package activity;

import android.app.Activity;

import androidx.fragment.app.I_2;

/** An activity that hosts fragments, reached through fragmentController. */
public class BaseActivity extends Activity {

    public final Controller fragmentController = new Controller();

    public final class Controller {

        public I_2 getManager() {
            return new I_2(getFragmentManager());
        }
    }
}
