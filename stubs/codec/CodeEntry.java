/*
 * Keeps its own copy of the bytes; equality, hashing and ordering go by content, and ordering
 * compares them as unsigned bytes.
 */
package codec;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** Stands in for the shrunk immutable byte string: compared as unsigned bytes. */
public class CodeEntry implements Comparable<CodeEntry> {

    private final byte[] data;

    public CodeEntry(byte[] data) {
        this.data = data.clone();
    }

    public static CodeEntry of(String text) {
        return new CodeEntry(text.getBytes(StandardCharsets.UTF_8));
    }

    public int size() {
        return data.length;
    }

    public byte getByte(int index) {
        return data[index];
    }

    /** Whether this starts with the first count bytes of prefix. */
    public boolean startsWith(CodeEntry prefix, int count) {
        return count <= data.length && Arrays.equals(data, 0, count, prefix.data, 0, count);
    }

    @Override
    public int compareTo(CodeEntry other) {
        return Arrays.compareUnsigned(data, other.data);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CodeEntry && Arrays.equals(data, ((CodeEntry) other).data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }

    @Override
    public String toString() {
        return new String(data, StandardCharsets.UTF_8);
    }
}
