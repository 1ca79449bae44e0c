package model;

/** One season of a series: its id and its episodes' ids as JSON array text. */
public class SeasonEntry {

    public String seasonId;
    public String episodes;
}
