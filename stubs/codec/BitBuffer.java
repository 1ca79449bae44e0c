package codec;

import java.util.ArrayDeque;

/** Stands in for the shrunk byte buffer as the trie builder uses it: a queue of ints; size counts bytes. */
public class BitBuffer {

    public long size;
    private final ArrayDeque<Integer> ints = new ArrayDeque<>();

    public void writeInt(int value) {
        ints.addLast(value);
        size += 4;
    }

    public int readInt() {
        size -= 4;
        return ints.removeFirst();
    }

    public boolean isEmpty() {
        return ints.isEmpty();
    }

    /** Moves all of other's ints to the end of this buffer. */
    public void append(BitBuffer other) {
        while (!other.isEmpty()) {
            writeInt(other.readInt());
        }
    }
}
