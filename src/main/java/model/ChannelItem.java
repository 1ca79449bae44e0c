package model;

/** One live channel of the local database. */
public class ChannelItem {

    public String name;
    public String url;
    public String logo;
}
