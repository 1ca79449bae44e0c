package errors;

import android.util.Log;

/** Stands in for the shrunk failure reporter: it logs the failure. */
public final class ErrorUtil {

    private ErrorUtil() {}

    public static void handleError(Throwable error) {
        Log.e("ErrorUtil", "failure", error);
    }
}
