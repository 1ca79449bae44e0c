package models;

/** One saved account: encrypted user name, password and server address. */
public class AdLoader {

    public String username;
    public String password;
    public String extra;
    public String key;
}
