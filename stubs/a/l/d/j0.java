package a.l.d;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in (stubs/) for the AndroidX pager adapter over fragments: each page is the view of the
 * fragment that getItem gives, and the fragment is the page's key.
 */
public abstract class j0 extends a.w.a.a_2 {

    private final c0 fragmentManager;
    private final Map<Object, View> views = new HashMap<>();

    public j0(c0 fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** The fragment shown at position. */
    public abstract Fragment getItem(int position);

    @Override
    public Object d(ViewGroup container, int position) {
        // Calls getItem every time, where AndroidX reuses a fragment already added under the
        // page's tag.
        Fragment fragment = getItem(position);
        views.put(fragment, fragmentManager.add(fragment, container));
        return fragment;
    }

    @Override
    public boolean e(View view, Object key) {
        return views.get(key) == view;
    }

    @Override
    public void a(ViewGroup container, int position, Object key) {
        container.removeView(views.remove(key));
    }
}
