package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * Stand-in (stubs/) for the Material TabLayout: its TabItem children are the tabs; a tap selects
 * a tab and tells the listeners of F.
 */
public class TabLayout extends LinearLayout {

    public final ArrayList<OnTabSelectedListener> F = new ArrayList<>();
    private int selected = -1;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            getChildAt(i).setOnClickListener(v -> select(position));
        }
        select(0);
    }

    public int getTabCount() {
        return getChildCount();
    }

    void select(int position) {
        if (position == selected) {
            return;
        }
        selected = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
        for (OnTabSelectedListener listener : new ArrayList<>(F)) {
            listener.onTabSelected(position);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    /** A page-change listener that selects the tab of the page. */
    public static class h implements ViewPager.OnPageChangeListener {
        public final TabLayout tabs;

        public h(TabLayout tabs) {
            this.tabs = tabs;
        }

        @Override
        public void onPageSelected(int position) {
            tabs.select(position);
        }
    }

    /** A tab-selected listener that turns the pager to the tab's page. */
    public static class j implements OnTabSelectedListener {
        public final ViewPager pager;

        public j(ViewPager pager) {
            this.pager = pager;
        }

        @Override
        public void onTabSelected(int position) {
            pager.setCurrentItem(position);
        }
    }
}
