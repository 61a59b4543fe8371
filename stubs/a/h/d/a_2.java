package a.h.d;

import android.app.Activity;

/**
 * Stand-in (stubs/) for the AndroidX activity helper that asks for runtime permissions.
 */
public class a_2 {

    public static void k(Activity activity, String[] permissions, int requestCode) {
        // Goes straight to the platform, unlike ActivityCompat, which also handles older API
        // levels.
        activity.requestPermissions(permissions, requestCode);
    }
}
