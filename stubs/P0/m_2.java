package P0;

/** Stand-in for the shrunk HTTP library's error listener. */
public interface m_2 {

    void a(p_2 error);
}
