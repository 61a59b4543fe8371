package a.b.k;

import android.app.ActionBar;
import android.app.Activity;
import android.view.MenuInflater;
import android.view.Window;

/**
 * Stand-in (stubs/) for the AppCompat delegate of an activity: its host, window, window callback,
 * action bar, cached menu inflater and title.
 */
public class m {

    public final Object d_3;
    public final Window f_3;
    public final Window.Callback g_2;
    public a_2 i_2;
    public MenuInflater j_2;
    public CharSequence k;
    private boolean decorInstalled;

    public m(Activity host) {
        d_3 = host;
        f_3 = host.getWindow();
        g_2 = f_3.getCallback();
        k = host.getTitle();
    }

    /** Sets up the window decor once; a theme with a window action bar gives its bar here. */
    public void F() {
        if (decorInstalled) {
            return;
        }
        decorInstalled = true;
        // The platform ActionBar, where AppCompat builds its own bar from the AppCompat theme's
        // windowActionBar.
        ActionBar decorBar = ((Activity) d_3).getActionBar();
        if (decorBar != null) {
            i_2 = new x(decorBar);
        }
    }

    /** Rebuilds the options menu: on the toolbar when it is the action bar, else on the window. */
    public void g() {
        if (i_2 instanceof u) {
            ((u) i_2).invalidateOptionsMenu();
        } else {
            ((Activity) d_3).invalidateOptionsMenu();
        }
    }
}
