package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in (stubs/) for the AndroidX Fragment under its long names; a.l.d.l names the same.
 */
public class Fragment {

    private Context context;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Always null, where AndroidX inflates the layout given to the Fragment constructor, if
        // any.
        return null;
    }

    public void onAttach(Context context) {
        this.context = context;
    }

    /** A hook for subclasses: called once the view is created. */
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public Context getContext() {
        return context;
    }

    public Resources getResources() {
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context.getResources();
    }
}
