package a.w.a;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in (stubs/) for the AndroidX pager adapter.
 */
public abstract class a_2 {

    /** The page count. */
    public abstract int c();

    /** Makes the page at position in the container and returns its key. */
    public abstract Object d(ViewGroup container, int position);

    /** Whether view is the page of key. */
    public abstract boolean e(View view, Object key);

    /** Removes the page of key from the container. */
    public abstract void a(ViewGroup container, int position, Object key);
}
