package a.b.k;

import android.app.ActionBar;

/**
 * Stand-in (stubs/) for the action bar that the window decor supplies.
 */
public class x extends a_2 {

    public final ActionBar decorBar;

    public x(ActionBar decorBar) {
        this.decorBar = decorBar;
    }

    @Override
    public void h() {
        decorBar.hide();
    }

    @Override
    public void m(boolean showTitle) {
        decorBar.setDisplayShowTitleEnabled(showTitle);
    }
}
