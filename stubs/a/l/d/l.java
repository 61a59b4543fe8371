package a.l.d;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Stand-in (stubs/) for the AndroidX Fragment under its short names: N creates the view, H is
 * called on attach, c0 once the view is created, k() is the context and t() the resources.
 */
public class l extends Fragment {

    public View N(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void H(Context context) {
        super.onAttach(context);
    }

    public void c0(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public Context k() {
        return getContext();
    }

    public Resources t() {
        return getResources();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return N(inflater, container, savedInstanceState);
    }

    @Override
    public final void onAttach(Context context) {
        H(context);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        c0(view, savedInstanceState);
    }
}
