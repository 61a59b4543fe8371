package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

/**
 * Stand-in (stubs/) for the AndroidX ViewPager: shows one page of its adapter at a time, keeps the
 * pages next to it made, removes the others and tells S of a page change.
 */
public class ViewPager extends FrameLayout {

    /** Page-change listeners; null until the first is added. */
    public List<OnPageChangeListener> S;
    private a.w.a.a_2 adapter;
    private int current;
    private final SparseArray<Object> pages = new SparseArray<>();

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(a.w.a.a_2 adapter) {
        if (this.adapter != null) {
            for (int i = 0; i < pages.size(); i++) {
                this.adapter.a(this, pages.keyAt(i), pages.valueAt(i));
            }
        }
        pages.clear();
        this.adapter = adapter;
        current = 0;
        populate();
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        if (adapter == null || adapter.c() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.c() - 1));
        boolean changed = item != current;
        current = item;
        populate();
        if (changed && S != null) {
            for (OnPageChangeListener listener : S) {
                listener.onPageSelected(item);
            }
        }
    }

    private void populate() {
        for (int i = 0; i < adapter.c(); i++) {
            Object key = pages.get(i);
            if (Math.abs(i - current) > 1) {
                if (key != null) {
                    adapter.a(this, i, key);
                    pages.remove(i);
                }
            } else if (key == null) {
                pages.put(i, adapter.d(this, i));
            }
        }
        Object shown = pages.get(current);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(shown != null && adapter.e(child, shown) ? VISIBLE : GONE);
        }
    }

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }
}
