/*
 * On a tap of a row's delete button, builds and shows a new confirmation dialog on the adapter's
 * context. "Yes" hands the same adapter, row holder, file and position to DeleteConfirmListener,
 * and "No" only cancels the dialog.
 */
package app.savedmedia;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.io.File;

public class DeleteClickListener implements View.OnClickListener {

    public final SavedMediaAdapter adapter;
    public final SavedMediaAdapter.SavedMediaViewHolder holder;
    public final File file;
    public final int position;

    public DeleteClickListener(SavedMediaAdapter adapter, SavedMediaAdapter.SavedMediaViewHolder holder, File file, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.file = file;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // Create and show the dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        // setCancelable(true) lets a back press or an outside tap dismiss the dialog with nothing
        // deleted.
        builder.setMessage("Do you want to Delete?")
                .setCancelable(true)
                .setPositiveButton("Yes", new DeleteConfirmListener(adapter, holder, file, position))
                .setNegativeButton("No", new CancelDeleteListener(adapter));
        AlertDialog alert = builder.create();
        alert.show();
    }
}
