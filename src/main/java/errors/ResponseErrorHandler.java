package errors;

import android.util.Log;

import httpclient.ErrorListener;
import httpclient.RequestError;

/** Error listener of a request whose failure only matters to the log (9: the VPN summary text). */
public final class ResponseErrorHandler implements ErrorListener {

    private final int code;

    public ResponseErrorHandler(int code) {
        this.code = code;
    }

    @Override
    public void onErrorResponse(RequestError error) {
        Log.d("ResponseErrorHandler", code + ": " + error);
    }
}
