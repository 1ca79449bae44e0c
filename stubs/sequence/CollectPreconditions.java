package sequence;

/** Stands in for the shrunk collection precondition: a size that must not be negative. */
public final class CollectPreconditions {

    private CollectPreconditions() {}

    public static int checkNonnegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
