package a.b.k;

import android.content.Context;

import androidx.appcompat.app.AlertController;

/**
 * Stand-in (stubs/) for the AppCompat alert dialog, built on Android's own AlertDialog from the
 * builder's parameters.
 */
public class g extends android.app.AlertDialog {

    public g(AlertController.b_2 params) {
        super(params.a);
        if (params.c != 0) {
            setIcon(params.c);
        }
        setTitle(params.f);
        setMessage(params.h);
        if (params.i != null) {
            setButton(BUTTON_POSITIVE, params.i, params.j);
        }
        if (params.k != null) {
            setButton(BUTTON_NEGATIVE, params.k, params.l);
        }
        setCancelable(params.m);
    }

    /** The dialog builder. */
    public static class a_2 {

        public final AlertController.b_2 a_5;

        public a_2(Context context) {
            a_5 = new AlertController.b_2(context);
        }

        public g a() {
            return new g(a_5);
        }
    }
}
