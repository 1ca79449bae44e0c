package tree;

/** Stands in for a shrunk sized item. */
public class Node {

    private final int size;

    public Node(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }
}
