/*
 * Plain data holder for one programme reminder, every field a public string.
 */
package model;

/** One programme reminder. */
public class ReminderItem {

    public String id;
    public String channelName;
    public String channelLogo;
    public String title;
    public String description;
    public String startTime;
    public String endTime;
    public String date;
    public String category;
    public String actionLabel;
    public String streamId;
    public String epgId;
}
