package resources;

/** Resource state shared by the screens; nothing is kept in it. */
public final class ResourceState {

    public static Object instance;

    private ResourceState() {}
}
