package a.l.d;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Stand-in (stubs/) for the AndroidX fragment manager of an activity.
 */
public class c0 {

    private final Activity host;

    public c0(Activity host) {
        this.host = host;
    }

    /** Attaches the fragment to the host, creates its view and adds it to the container. */
    View add(Fragment fragment, ViewGroup container) {
        // Runs at once and skips onCreate and onResume, unlike AndroidX fragment transactions.
        fragment.onAttach(host);
        View view = fragment.onCreateView(LayoutInflater.from(host), container, null);
        fragment.onViewCreated(view, null);
        container.addView(view);
        return view;
    }
}
