package tree;

/** Stands in for a shrunk sized item. */
public class Leaf {

    private final int size;

    public Leaf(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }
}
