package a.b.k;

import android.view.Menu;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

/**
 * Stand-in (stubs/) for the action bar that a Toolbar makes: the options menu is built on the
 * toolbar, and its item clicks reach the window callback (the activity), c.
 */
public class u extends a_2 {

    public final Toolbar toolbar;
    public final CharSequence title;
    public final Window.Callback c;

    public u(Toolbar toolbar, CharSequence title, Window.Callback callback) {
        this.toolbar = toolbar;
        this.title = title;
        this.c = callback;
        toolbar.setTitle(title);
        toolbar.setOnMenuItemClickListener(item -> c.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item));
    }

    @Override
    public void h() {
        toolbar.setOnMenuItemClickListener(null);
    }

    @Override
    public void m(boolean showTitle) {
        toolbar.setTitle(showTitle ? title : null);
    }

    void invalidateOptionsMenu() {
        // Rebuilds at once, where AppCompat's toolbar action bar posts the rebuild to a later
        // frame.
        Menu menu = toolbar.getMenu();
        menu.clear();
        if (c.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu)) {
            c.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        }
    }
}
