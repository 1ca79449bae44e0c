/*
 * Views an array as a collection, ignoring isVarargs, which Kotlin's toArray uses.
 */
package collection;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Iterator;

/** Stands in for the shrunk Kotlin array-as-collection view. */
public class ArrayAsCollection<T> extends AbstractCollection<T> {

    private final T[] values;

    public ArrayAsCollection(T[] values, boolean isVarargs) {
        this.values = values;
    }

    @Override
    public Iterator<T> iterator() {
        return Arrays.asList(values).iterator();
    }

    @Override
    public int size() {
        return values.length;
    }

    @Override
    public Object[] toArray() {
        return Arrays.copyOf(values, values.length, Object[].class);
    }
}
