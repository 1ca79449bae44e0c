package sequence;

/** Stands in for the shrunk immutable list factory. */
public final class ImmutableSequence {

    public static final SequenceIterator EMPTY_ITERATOR = new SequenceIterator();

    private ImmutableSequence() {}

    public static RegularSequence fromArray(int length, Object[] contents) {
        return new RegularSequence(contents, length);
    }
}
