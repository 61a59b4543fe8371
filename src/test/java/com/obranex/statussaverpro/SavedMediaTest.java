/*
 * Robolectric tests for the third tab, which lists the StatusSaver folder under the emptied
 * storage. Files are written with set modification times, and most are announced to the media
 * scanner first. Delete works through the file's media-store row: a file with no row stays and
 * only gets toasts. Grid contents are read back through StatusTabsTest.names.
 */
package com.obranex.statussaverpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obranex.statussaverpro.main.MainActivity;
import com.obranex.statussaverpro.photos.PhotoSliderActivity;
import com.obranex.statussaverpro.videos.VideoSliderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/** The saved tab and deleting a saved file. */
@RunWith(RobolectricTestRunner.class)
public class SavedMediaTest {

    private File saved;

    @Before
    public void setUp() throws Exception {
        // Created before each launch so tests can fill it; the last test deletes it to check that
        // the app makes it again.
        saved = new File(StartApp.freshStorage(), "StatusSaver");
        saved.mkdirs();
    }

    /** A saved file that the media scanner has indexed, as after a save. */
    private File putScanned(String name, long second) throws Exception {
        File file = StatusTabsTest.put(saved, name, second);
        // The broadcast is delivered to the MediaScannerReceiver that StartApp registered, and
        // idling the looper lets it add the file's row before the method returns.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        ShadowLooper.idleMainLooper();
        return file;
    }

    private static boolean known(Uri table, File file) {
        // Matches the file by its _data column, its absolute path, in the given table. moveToFirst
        // is false when no row matches, and try-with-resources closes the cursor.
        try (Cursor rows = RuntimeEnvironment.getApplication().getContentResolver().query(table, null, "_data = ?", new String[]{file.getAbsolutePath()}, null)) {
            return rows.moveToFirst();
        }
    }

    private static AlertDialog askToDelete(RecyclerView grid, int position) {
        // Each cell has its own delete icon, and clicking it only opens a confirmation dialog.
        grid.getChildAt(position).findViewById(R.id.img_delete).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to Delete?", shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    private static void answer(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
        // Either answer must close the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theSavedTabListsPhotosAndVideosAndOpensTheirSliders() throws Exception {
        // Times 1000 and 2000 make v.mp4 the newer file, so the newest-first grid puts it at
        // position 0 and p.jpg at 1.
        putScanned("p.jpg", 1000);
        putScanned("v.mp4", 2000);
        MainActivity main = StartApp.launch();
        RecyclerView grid = StartApp.showTab(main, 2);
        assertEquals(List.of("v.mp4", "p.jpg"), StatusTabsTest.names(grid));
        // The play icon marks video cells only.
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.play_button).getVisibility());
        assertEquals(View.GONE, grid.getChildAt(1).findViewById(R.id.play_button).getVisibility());

        // Both sliders get the whole mixed list the grid shows, so the position extra, 1 for the
        // photo and 0 for the video, indexes the same files as the grid.
        Intent photo = StatusTabsTest.tap(main, grid, 1, R.id.image);
        assertEquals(PhotoSliderActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals(1, photo.getIntExtra("position", -1));
        assertTrue(photo.getBooleanExtra("isSaved", false));
        assertEquals(StartApp.listed(grid), photo.getSerializableExtra("imgFilesList"));
        Intent video = StatusTabsTest.tap(main, grid, 0, R.id.image);
        assertEquals(VideoSliderActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(0, video.getIntExtra("position", -1));
        assertTrue(video.getBooleanExtra("isSaved", false));
        assertEquals(StartApp.listed(grid), video.getSerializableExtra("videoFilesList"));

        // The file is added after launch, so it appears only after a pull to refresh. The test
        // expects the refresh to end at once, and with time 3000 the new file goes first.
        putScanned("n.png", 3000);
        assertFalse(StatusTabsTest.pull(grid).isRefreshing());
        assertEquals(List.of("n.png", "v.mp4", "p.jpg"), StatusTabsTest.names(grid));
    }

    @Test
    public void deleteAsksFirstThenRemovesTheFileAndItsRow() throws Exception {
        putScanned("o.jpg", 500);
        File photo = putScanned("p.jpg", 1000);
        MainActivity main = StartApp.launch();
        RecyclerView grid = StartApp.showTab(main, 2);

        // No keeps the file and both cells.
        answer(askToDelete(grid, 0), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(photo.exists());
        assertEquals(2, grid.getChildCount());

        answer(askToDelete(grid, 0), AlertDialog.BUTTON_POSITIVE);
        assertFalse(photo.exists());
        // Yes removes both the file and its row in the images table.
        assertFalse(known(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo));
        assertEquals("Deleted from Gallery!", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("o.jpg"), StatusTabsTest.names(grid));
        // The remaining cell still offers delete after the list shrinks.
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.img_delete).getVisibility());
    }

    @Test
    public void videosAreDeletedFromTheVideoTableAndUnknownFilesStay() throws Exception {
        // Written but never scanned, so the file has no media-store row; with time 3000 it sits at
        // position 0.
        File unknown = StatusTabsTest.put(saved, "u.jpg", 3000);
        // The mixed-case extension still counts as video: its cell shows the play icon and its
        // delete goes to the video table.
        File video = putScanned("v.Mp4", 2000);
        MainActivity main = StartApp.launch();
        RecyclerView grid = StartApp.showTab(main, 2);
        assertEquals(View.VISIBLE, grid.getChildAt(1).findViewById(R.id.play_button).getVisibility());

        answer(askToDelete(grid, 0), AlertDialog.BUTTON_POSITIVE);
        // Deleting a file with no row shows two toasts, "Error!" being the later one. The file and
        // its cell stay.
        assertTrue(ShadowToast.showedToast("File doesn't Exist"));
        assertEquals("Error!", ShadowToast.getTextOfLatestToast());
        assertTrue(unknown.exists());
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.img_delete).getVisibility());

        // After the failed delete, the video is still at position 1.
        answer(askToDelete(grid, 1), AlertDialog.BUTTON_POSITIVE);
        assertFalse(video.exists());
        assertFalse(known(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video));
        assertEquals(List.of("u.jpg"), StatusTabsTest.names(grid));
    }

    @Test
    public void theSavedFolderIsMadeOnFirstStartAndShowsEmpty() throws Exception {
        // The folder is removed before launch, so the app must create it. An empty folder shows
        // the empty layout, which sits beside the grid in the same parent.
        saved.delete();
        MainActivity main = StartApp.launch();
        RecyclerView grid = StartApp.showTab(main, 2);
        assertTrue(saved.isDirectory());
        assertEquals(View.VISIBLE, ((View) grid.getParent()).findViewById(R.id.empty_layout).getVisibility());
    }
}
