package b.e.b.a.a;

/**
 * Stand-in (stubs/) for the ads SDK's ad request; no ad service is asked.
 */
public class e {

    /** Builds a request. */
    public static class a_2 {
        public e a() {
            return new e();
        }
    }
}
