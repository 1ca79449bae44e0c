package api;

/** Stands in for the Play services API error: a status code and a message. */
public class ApiException extends Exception {

    public final int errorCode;

    public ApiException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
