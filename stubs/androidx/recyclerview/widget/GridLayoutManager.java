package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Stand-in (stubs/) for the AndroidX grid layout manager: the column count of a RecyclerView.
 */
public class GridLayoutManager {

    final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        this.spanCount = spanCount;
    }
}
