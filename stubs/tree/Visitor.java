package tree;

/** Stands in for a shrunk size function. */
public interface Visitor {

    int measure(Object item);
}
