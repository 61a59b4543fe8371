/*
 * Runs when the user confirms a delete. It swaps the row's delete button for its progress bar,
 * looks up the saved file's MediaStore row by absolute path, and deletes that row by id. It then
 * updates the shared files list. Images (.jpg, .png, .gif) go through the Images table, and .mp4
 * in three spellings goes through the Video table; any other name matches neither branch and is
 * treated as a failure. Either way the button is restored and the dialog is closed.
 */
package app.savedmedia;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import java.io.File;

public class DeleteConfirmListener implements DialogInterface.OnClickListener {

    public final SavedMediaAdapter adapter;
    public final SavedMediaAdapter.SavedMediaViewHolder holder;
    public final File file;
    public final int position;

    public DeleteConfirmListener(SavedMediaAdapter adapter, SavedMediaAdapter.SavedMediaViewHolder holder, File file, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.file = file;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        boolean deleted = false;

        // The swap happens only from the idle state, with the bar gone and the button shown; any
        // other combination is left as it is.
        if (holder.progressBar.getVisibility() == View.GONE && holder.deleteButton.getVisibility() == View.VISIBLE) {
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.deleteButton.setVisibility(View.GONE);
        }

        // Suffix checks are case sensitive, so "a.JPG" fails this test and the video test too, and
        // ends on the error path.
        if (file.getName().endsWith(".jpg") || file.getName().endsWith(".png") || file.getName().endsWith(".gif")) {
            /** Delete saved .jpg, .png and .gif through the MediaStore */
            String fileName = file.getName();
            // The path is rebuilt from the static savedFolderPath set by the adapter constructor
            // plus the bare name, so it matches the DATA column only for files directly in that
            // folder.
            File savedFile = new File(SavedMediaAdapter.savedFolderPath, fileName);
            // Define a projection that specifies which columns from the database you will actually use for this query.
            String[] projection = {
                    MediaStore.Images.Media._ID
            };
            // Define 'where' part of the query.
            String selection = MediaStore.Images.Media.DATA + " = ?";
            // Specify the arguments in the 'selection' placeholders
            String[] selectionArgs = {
                    savedFile.getAbsolutePath()
            };
            // Query the media store
            ContentResolver resolver = adapter.context.getContentResolver();
            // The path is passed as a bound selection argument, so it is matched exactly rather
            // than spliced into the SQL.
            Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null);
            // moveToFirst is false when no MediaStore row has this path; when several match, only
            // the first row's id is used.
            if (cursor.moveToFirst()) {
                /** Delete the file from the Gallery (MediaStore). */
                long imageId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                resolver.delete(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId), null, null);
                cursor.close();
                deleted = true;
            } else {
                // On no match, this toast is followed by the generic "Error!" toast below, because
                // deleted stays false.
                Toast.makeText(adapter.context, "File doesn't Exist", Toast.LENGTH_SHORT).show();
                cursor.close();
                deleted = false;
            }
        } else if (file.getName().endsWith(".mp4") || file.getName().endsWith(".MP4") || file.getName().endsWith(".Mp4")) {
            /** Delete saved .mp4 through the MediaStore */
            String fileName = file.getName();
            // This is the same lookup as the image branch, but it uses the Video table's id and
            // DATA columns.
            File savedFile = new File(SavedMediaAdapter.savedFolderPath, fileName);
            // Define a projection that specifies which columns from the database you will actually use for this query.
            String[] projection = {
                    MediaStore.Video.Media._ID
            };
            // Define 'where' part of query.
            String selection = MediaStore.Video.Media.DATA + " = ?";
            // Specify the arguments in the 'selection' placeholders
            String[] selectionArgs = {
                    savedFile.getAbsolutePath()
            };
            // Query the media store
            ContentResolver resolver = adapter.context.getContentResolver();
            Cursor cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null);
            if (cursor.moveToFirst()) {
                /** Delete the file from the Gallery (MediaStore). */
                long videoId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                resolver.delete(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoId), null, null);
                cursor.close();
                deleted = true;
            } else {
                Toast.makeText(adapter.context, "File doesn't Exist", Toast.LENGTH_SHORT).show();
                cursor.close();
                deleted = false;
            }
        }

        if (deleted) {
            if (holder.progressBar.getVisibility() == View.VISIBLE) {
                holder.progressBar.setVisibility(View.GONE);
                holder.deleteButton.setVisibility(View.VISIBLE);
            }
            Toast.makeText(adapter.context, "Deleted from Gallery!", Toast.LENGTH_SHORT).show();
            // The item is removed by the index captured at bind time, and notifyDataSetChanged
            // then rebinds every row so new listeners get positions that fit the shorter list. For
            // example, deleting index 1 of 3 moves the old index 2 to index 1.
            adapter.files.remove(position);
            adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(adapter.context, "Error!", Toast.LENGTH_SHORT).show();
            if (holder.progressBar.getVisibility() == View.VISIBLE && holder.deleteButton.getVisibility() == View.GONE) {
                holder.progressBar.setVisibility(View.GONE);
                holder.deleteButton.setVisibility(View.VISIBLE);
            }
        }
        dialog.cancel();
    }
}
