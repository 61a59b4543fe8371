/*
 * Closes the delete confirmation dialog by cancelling it, leaving the file and the list unchanged.
 */
package app.savedmedia;

import android.content.DialogInterface;

public class CancelDeleteListener implements DialogInterface.OnClickListener {

    public CancelDeleteListener(SavedMediaAdapter adapter) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
