package model;

/** One stored episode: its JSON text. */
public class EpisodeEntry {

    public String json;
}
