package reporting;

import android.util.Log;

/** Stands in for the ads SDK's error reporter: it logs. */
public final class Reporter {

    public static final Reporter instance = new Reporter();

    public final Logger logger = new Logger();

    public static final class Logger {
        public void error(String message, Throwable error) {
            Log.e("Reporter", message, error);
        }
    }
}
