package adclient;

/** Stands in for the ads SDK's error value: code, message, domain, cause and response info. */
public class Status {

    public int code;
    public String message;
    public String domain;
    public Status cause;
    public Object info;

    public Status(int code, String message, String domain, Status cause, Object info) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
        this.info = info;
    }
}
