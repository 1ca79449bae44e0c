package models;

/** One saved account: encrypted user name, password and server address. */
public class SavedAccount {

    public String username;
    public String password;
    public String extra;

    /** The login mode the account is stored under. */
    public String mode;

    // The same columns under the names other screens read them by.
    public String title, code, status, detail, description;
    public String primaryId, secondaryId;

    public String key;

    /** The advertising settings kept with the account. */
    public String adId;
    public String adType;
    public String adCode;
    public String adSize;
}
