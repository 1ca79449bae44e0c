/* Stand-in for Guava's ImmutableList, as shrunk inside ExoPlayer. */
package collections;

public final class FixedSequence {
    public static final SequenceIterator EMPTY_ITERATOR = new SequenceIterator();
    private FixedSequence() {}
}
