package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in (stubs/) for the Material TabItem: one tab of a TabLayout, showing its text.
 */
public class TabItem extends TextView {

    public TabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
