package store;

/** Stands in for the VPN engine's config parse error. */
public class ConfigException extends Exception {

    public ConfigException(String message) {
        super(message);
    }
}
