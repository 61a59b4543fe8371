package b.e.b.a.a;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/**
 * Stand-in (stubs/) for the ads SDK's interstitial ad, with no ad service and no network: it is
 * loaded when asked once it has a unit id, shows a full-screen dialog naming that id, and tells
 * its listener when the dialog is closed.
 */
public class l {

    private final Context context;
    private String adUnitId;
    private boolean loaded;
    private c_2 listener;

    public l(Context context) {
        this.context = context;
    }

    public void d(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an ad. */
    public void b(e request) {
        if (adUnitId == null) {
            throw new IllegalStateException("The ad unit ID must be set on InterstitialAd before loadAd is called.");
        }
        loaded = true;
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return loaded;
    }

    /** Shows the loaded ad once. */
    public void f() {
        if (!loaded) {
            return;
        }
        loaded = false;
        TextView text = new TextView(context);
        text.setText("Ad " + adUnitId);
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(text);
        dialog.setOnDismissListener(d -> {
            if (listener != null) {
                listener.a();
            }
        });
        dialog.show();
    }

    public void c(c_2 listener) {
        this.listener = listener;
    }
}
