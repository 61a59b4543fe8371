/*
 * Finishes MainActivity when the dialog button is clicked; unlike the splash listeners, it does
 * not cancel the dialog.
 */
package app.ui.main;

import android.content.DialogInterface;

import com.obranex.statussaverpro.main.MainActivity;

public class ExitDialogListener implements DialogInterface.OnClickListener {

    public final MainActivity mainActivity;

    public ExitDialogListener(MainActivity mainActivity){
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        mainActivity.finish();
    }
}
