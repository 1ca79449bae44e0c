/* Stand-in for Guava's ImmutableMap, as shrunk inside ExoPlayer. */
package collections;

public final class FixedMapping {
    public static final FixedMapping EMPTY = new FixedMapping();
    private FixedMapping() {}
}
