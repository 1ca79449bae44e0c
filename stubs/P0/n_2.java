package P0;

/** Stand-in for the shrunk HTTP library's response listener. */
public interface n_2 {

    void b(Object response);
}
