/* Stand-in for Guava's unmodifiable list iterator, as shrunk inside ExoPlayer. */
package collections;

public class SequenceIterator {}
