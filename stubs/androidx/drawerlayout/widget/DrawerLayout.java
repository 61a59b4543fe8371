package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in (stubs/) for the AndroidX DrawerLayout: children with layout_gravity start or end are
 * drawers, hidden until opened.
 */
public class DrawerLayout extends FrameLayout {

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int gravity : new int[]{Gravity.START, Gravity.END}) {
            b(gravity);
        }
    }

    /** The drawer child with that gravity, or null. */
    public View e(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childGravity = ((LayoutParams) child.getLayoutParams()).gravity;
            if ((childGravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == gravity) {
                return child;
            }
        }
        return null;
    }

    /** Whether the drawer is open. */
    public boolean m(View drawer) {
        return drawer.getVisibility() == VISIBLE;
    }

    /** Opens the drawer. */
    public void p(View drawer, boolean animate) {
        // Shows the drawer at once and ignores animate, where AndroidX slides it in.
        drawer.setVisibility(VISIBLE);
        drawer.bringToFront();
    }

    /** Closes the drawer with that gravity. */
    public void b(int gravity) {
        View drawer = e(gravity);
        if (drawer != null) {
            // Hidden at once with GONE, where AndroidX slides the drawer off screen.
            drawer.setVisibility(GONE);
        }
    }

    /** The name of a gravity. */
    public static String j(int gravity) {
        return gravity == Gravity.START ? "START" : gravity == Gravity.END ? "END" : Integer.toHexString(gravity);
    }
}
