/*
 * Retries the splash screen's storage permission check when the dialog button is clicked, then
 * cancels the dialog so it is dismissed.
 */
package app.ui;

import android.content.DialogInterface;

import com.obranex.statussaverpro.SplashScreen;

public class SplashRetryListener implements DialogInterface.OnClickListener {

    public final SplashScreen splashScreen;

    public SplashRetryListener(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        this.splashScreen.checkStoragePermission();
        dialog.cancel();
    }
}
