package b.e.b.a.a;

/**
 * Stand-in (stubs/) for the ads SDK's ad listener.
 */
public interface c_2 {

    /** The ad was closed. */
    void a();
}
