/*
 * Base for activities that host fragments: fragmentController's getManager wraps the platform
 * fragment manager in a new FragmentManager on every call.
 */
package activity;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

/** An activity that hosts fragments, reached through fragmentController. */
public class BaseActivity extends Activity {

    public final Controller fragmentController = new Controller();

    public final class Controller {

        public FragmentManager getManager() {
            return new FragmentManager(getFragmentManager());
        }
    }
}
