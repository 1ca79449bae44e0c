package cue;

/** Stands in for the shrunk player's subtitle cue builder: text and its size settings. */
public class TextState {

    public CharSequence text;
    public float lastScale;
    public int lastStart;
}
