package a.b.k;

/**
 * Stand-in (stubs/) for the AppCompat action bar.
 */
public abstract class a_2 {

    /** The bar is let go, as another bar takes its place. */
    public abstract void h();

    /** Shows or hides the title. */
    public abstract void m(boolean showTitle);
}
