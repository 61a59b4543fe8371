package a.t;

/**
 * Stand-in (stubs/) for the image loader's precondition check.
 */
public class t {

    /** Throws with the message when the object is null. */
    public static void k(Object object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
    }
}
