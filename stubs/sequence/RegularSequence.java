package sequence;

import java.util.AbstractList;

/** Stands in for the shrunk immutable list: the first size slots of an array. */
public final class RegularSequence extends AbstractList<Object> {

    private final Object[] contents;
    private final int size;

    RegularSequence(Object[] contents, int size) {
        this.contents = contents;
        this.size = size;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(String.valueOf(index));
        }
        return contents[index];
    }

    @Override
    public int size() {
        return size;
    }
}
