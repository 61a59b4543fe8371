package a.b.k;

import a.l.d.c0;

import android.app.Activity;
import android.view.MenuInflater;

/**
 * Stand-in (stubs/) for the AppCompat activity base: an Activity with its delegate, its action bar
 * and its fragment manager.
 */
public class j extends Activity {

    private m delegate;
    private c0 fragmentManager;

    /** The delegate that installs the window decor and the action bar. */
    public m r() {
        if (delegate == null) {
            delegate = new m(this);
        }
        return delegate;
    }

    /** The delegate's action bar, after the window decor is set up. */
    public a_2 s() {
        m d = r();
        d.F();
        return d.i_2;
    }

    /** The fragment manager of this activity. */
    public c0 n() {
        if (fragmentManager == null) {
            fragmentManager = new c0(this);
        }
        return fragmentManager;
    }

    @Override
    public MenuInflater getMenuInflater() {
        m d = r();
        if (d.j_2 == null) {
            // A plain MenuInflater here, where AppCompat builds a SupportMenuInflater that also
            // reads app: menu attributes.
            d.j_2 = new MenuInflater(this);
        }
        return d.j_2;
    }
}
