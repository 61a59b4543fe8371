package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Stand-in (stubs/) for the Material NavigationView: a panel whose container h_3.c holds the
 * header inflated from the layout's headerLayout attribute.
 */
public class NavigationView extends FrameLayout {

    public final Presenter h_3;
    private a_2 itemSelectedListener;
    private ColorStateList itemIconTintList;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        h_3 = new Presenter(context);
        addView(h_3.c);
        int header = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "headerLayout", 0);
        if (header != 0) {
            LayoutInflater.from(context).inflate(header, h_3.c, true);
        }
    }

    public void setNavigationItemSelectedListener(a_2 listener) {
        itemSelectedListener = listener;
    }

    public void setItemIconTintList(ColorStateList tint) {
        itemIconTintList = tint;
    }

    /** The listener of the navigation items. */
    public interface a_2 {
    }

    /** Holds the menu's container, c. */
    public static class Presenter {
        public final LinearLayout c;

        Presenter(Context context) {
            c = new LinearLayout(context);
            c.setOrientation(LinearLayout.VERTICAL);
        }
    }
}
