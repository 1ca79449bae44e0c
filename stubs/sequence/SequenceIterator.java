package sequence;

/** Stands in for the shrunk immutable list's empty iterator type. */
public class SequenceIterator {
}
