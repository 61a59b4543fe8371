/*
 * Closes the splash screen by finishing its activity when the dialog button is clicked, then
 * cancels the dialog itself.
 */
package app.ui;

import android.content.DialogInterface;

import com.obranex.statussaverpro.SplashScreen;

public class SplashExitListener implements DialogInterface.OnClickListener {

    public final SplashScreen splashScreen;

    public SplashExitListener(SplashScreen splashScreen){
        this.splashScreen = splashScreen;
    }
    @Override
    public void onClick(DialogInterface dialog, int id) {
        this.splashScreen.finish();
        dialog.cancel();
    }
}
