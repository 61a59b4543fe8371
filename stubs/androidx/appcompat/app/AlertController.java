package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in (stubs/) for the AppCompat alert controller: only its builder parameters.
 */
public class AlertController {

    /** The parameters of a dialog builder. */
    public static class b_2 {
        public final Context a;
        /** Icon resource, 0 for none. */
        public int c;
        public CharSequence f;
        public CharSequence h;
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        public CharSequence k;
        public DialogInterface.OnClickListener l;
        public boolean m = true;

        public b_2(Context context) {
            a = context;
        }
    }
}
