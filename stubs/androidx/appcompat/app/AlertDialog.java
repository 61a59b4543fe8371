package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

import a.b.k.g;

/**
 * Stand-in (stubs/) for the AppCompat AlertDialog under its long name; the same dialog as a.b.k.g.
 */
public class AlertDialog extends g {

    AlertDialog(AlertController.b_2 params) {
        super(params);
    }

    public static class Builder extends g.a_2 {

        public Builder(Context context) {
            super(context);
        }

        public Builder setMessage(CharSequence message) {
            a_5.h = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            a_5.m = cancelable;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            a_5.i = text;
            a_5.j = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            a_5.k = text;
            a_5.l = listener;
            return this;
        }

        public AlertDialog create() {
            return new AlertDialog(a_5);
        }
    }
}
