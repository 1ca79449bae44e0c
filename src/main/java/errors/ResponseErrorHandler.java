package errors;

import android.util.Log;

import P0.m_2;
import P0.p_2;

/** Error listener of a request whose failure only matters to the log (9: the VPN summary text). */
public final class ResponseErrorHandler implements m_2 {

    private final int code;

    public ResponseErrorHandler(int code) {
        this.code = code;
    }

    @Override
    public void a(p_2 error) {
        Log.d("ResponseErrorHandler", code + ": " + error);
    }
}
