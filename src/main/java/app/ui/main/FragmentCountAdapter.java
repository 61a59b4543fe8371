package app.ui.main;

import a.l.d.c0;
import a.l.d.j0;

/**
 * Reports a fixed page count that is set once at construction.
 */
public class FragmentCountAdapter extends j0 {
    public int count;

    public FragmentCountAdapter(c0 fm, int count) {
        super(fm);
        this.count = count;
    }

    @Override
    public int c() {
        return this.count;
    }
}
