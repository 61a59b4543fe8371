package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in (stubs/) for the AppCompat Toolbar: Android's own Toolbar does the work.
 */
public class Toolbar extends android.widget.Toolbar {

    /**
     * A platform Toolbar here, whereas AppCompat's Toolbar extends ViewGroup directly.
     */
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
