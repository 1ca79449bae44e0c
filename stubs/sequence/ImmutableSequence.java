package sequence;

/** Stands in for Guava's ImmutableList as shrunk inside the player: the immutable list factory. */
public final class ImmutableSequence {

    public static final SequenceIterator EMPTY_ITERATOR = new SequenceIterator();

    private ImmutableSequence() {}

    public static RegularSequence fromArray(int length, Object[] contents) {
        return new RegularSequence(contents, length);
    }
}
