package model;

/** One recording: its id, name, stream address, file path, type, status and date. */
public class RecordItem {
    public String id;
    public String name;
    public String url;
    public String path;
    public String type;
    public String status;
    public String date;
}
