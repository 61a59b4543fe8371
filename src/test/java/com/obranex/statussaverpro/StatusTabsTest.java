/*
 * Robolectric tests of the photo tab (tab 0) and video tab (tab 1). Each test writes files with
 * set modification times into the folder at GalleryFragment.statusesPath, launches MainActivity
 * through StartApp and reads the grid's file list back as names. A tab must list its kind of file
 * newest first in two columns. A pull on the swipe-refresh layout must pick up files added after
 * launch and end with refreshing off. A tap on a cell must start the photo or video slider with
 * the tapped position and the grid's current list.
 */
package com.obranex.statussaverpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.gallery.GalleryFragment;

import com.obranex.statussaverpro.main.MainActivity;
import com.obranex.statussaverpro.photos.PhotoSliderActivity;
import com.obranex.statussaverpro.videos.VideoSliderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The photo and the video statuses tabs. */
@RunWith(RobolectricTestRunner.class)
public class StatusTabsTest {

    /**
     * The folder both tabs read; made again in every setUp and deleted again in
     * aMissingFolderListsNothing.
     */
    private File statuses;

    @Before
    public void setUp() throws Exception {
        StartApp.freshStorage();
        statuses = new File(GalleryFragment.statusesPath);
        // mkdirs returns false when the folder already exists, so its result is ignored.
        statuses.mkdirs();
    }

    /** Writes a file into the folder, modified at the given second. */
    static File put(File folder, String name, long second) throws Exception {
        File file = new File(folder, name);
        // The content is the name's bytes, so every file is non-empty.
        Files.write(file.toPath(), name.getBytes());
        // setLastModified takes milliseconds, so second 3000 becomes 3,000,000 ms; only the
        // relative order of these values matters to the newest-first checks.
        file.setLastModified(second * 1000);
        return file;
    }

    /**
     * Keeps the order that StartApp.listed gives, so the assertions check the order as well as the
     * content.
     */
    static List<String> names(RecyclerView grid) {
        List<String> names = new ArrayList<>();
        for (File file : StartApp.listed(grid)) {
            names.add(file.getName());
        }
        return names;
    }

    /** A pull down over the grid's swipe-refresh layout. */
    static SwipeRefreshLayout pull(RecyclerView grid) {
        // The grid's grandparent is taken to be the SwipeRefreshLayout; if the layout nests the
        // grid any other way, the cast throws ClassCastException.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) grid.getParent().getParent();
        long now = SystemClock.uptimeMillis();
        // A down at y 10 and an up at y 600, 300 ms later, with no move between; the asserts after
        // pull expect the list to be reloaded by the time dispatch returns.
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 10, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_UP, 50, 600, 0));
        return swipe;
    }

    static Intent tap(MainActivity main, RecyclerView grid, int position, int viewId) {
        // The position must be one of the children now laid out, or getChildAt gives null.
        grid.getChildAt(position).findViewById(viewId).performClick();
        return StartApp.startedActivity(main);
    }

    @Test
    public void thePhotoTabListsPhotosNewestFirstRefreshesAndOpensTheSlider() throws Exception {
        // Seconds 1000, 3000 and 2000 give the newest-first order b, c, a.
        put(statuses, "a.jpg", 1000);
        put(statuses, "b.png", 3000);
        put(statuses, "c.gif", 2000);
        MainActivity main = StartApp.launch();
        RecyclerView grid = StartApp.showTab(main, 0);
        assertEquals(List.of("b.png", "c.gif", "a.jpg"), names(grid));
        assertEquals(2, grid.getColumnCount());
        // The first cell's image must already have a drawable when the tab is shown.
        assertNotNull(((ImageView) grid.getChildAt(0).findViewById(R.id.image)).getDrawable());

        // d.jpg at 4000 is newer than the rest, so after the pull it must lead; four children
        // means every cell is laid out.
        put(statuses, "d.jpg", 4000);
        SwipeRefreshLayout swipe = pull(grid);
        assertEquals(List.of("d.jpg", "b.png", "c.gif", "a.jpg"), names(grid));
        assertEquals(4, grid.getChildCount());
        assertFalse(swipe.isRefreshing());

        // Position 2 in d, b, c, a is c.gif; the extra must hold that index, and the list extra
        // must equal the grid's list.
        Intent slider = tap(main, grid, 2, R.id.image);
        assertEquals(PhotoSliderActivity.class.getName(), slider.getComponent().getClassName());
        assertEquals(2, slider.getIntExtra("position", -1));
        assertEquals(StartApp.listed(grid), slider.getSerializableExtra("imgFilesList"));
    }

    @Test
    public void theVideoTabListsVideosNewestFirstRefreshesAndOpensTheSlider() throws Exception {
        // Upper and mixed-case MP4 and Mp4 extensions must still be listed in the video tab.
        put(statuses, "a.mp4", 1000);
        put(statuses, "b.MP4", 3000);
        put(statuses, "c.Mp4", 2000);
        MainActivity main = StartApp.launch();
        RecyclerView grid = StartApp.showTab(main, 1);
        assertEquals(List.of("b.MP4", "c.Mp4", "a.mp4"), names(grid));
        assertEquals(2, grid.getColumnCount());

        put(statuses, "d.mp4", 4000);
        assertFalse(pull(grid).isRefreshing());
        assertEquals(List.of("d.mp4", "b.MP4", "c.Mp4", "a.mp4"), names(grid));

        // After the refresh, position 1 is b.MP4, tapped through its R.id.thumkbnail view.
        Intent slider = tap(main, grid, 1, R.id.thumkbnail);
        assertEquals(VideoSliderActivity.class.getName(), slider.getComponent().getClassName());
        assertEquals(1, slider.getIntExtra("position", -1));
        assertEquals(StartApp.listed(grid), slider.getSerializableExtra("videoFilesList"));
    }

    @Test
    public void otherNamesAreLeftOutAndAnEmptyTabShowsItsEmptyView() throws Exception {
        // Both tabs must list none of these: loud.JPG must stay out of the photo tab, and clip.mP4
        // out of the video tab, though b.MP4 and c.Mp4 are listed in the video test.
        put(statuses, "note.txt", 1);
        put(statuses, "loud.JPG", 2);
        put(statuses, "clip.mP4", 3);
        new File(statuses, "folder").mkdir();
        MainActivity main = StartApp.launch();
        for (int tab = 0; tab < 2; tab++) {
            RecyclerView grid = StartApp.showTab(main, tab);
            assertTrue(names(grid).isEmpty());
            // The empty view is looked up under the grid's parent, so it must sit there.
            View empty = ((View) grid.getParent()).findViewById(R.id.empty_layout);
            assertEquals(View.VISIBLE, empty.getVisibility());

            // new.png stays in the folder for the second pass, but the video tab must leave it
            // out, so that pass still starts empty.
            put(statuses, tab == 0 ? "new.png" : "new.mp4", 4);
            pull(grid);
            assertEquals(1, names(grid).size());
            assertEquals(View.GONE, empty.getVisibility());
        }
    }

    @Test
    public void aMissingFolderListsNothing() throws Exception {
        // File.delete removes a directory only when it is empty, so this expects nothing in it
        // after setUp.
        statuses.delete();
        MainActivity main = StartApp.launch();
        assertTrue(names(StartApp.showTab(main, 0)).isEmpty());
        assertTrue(names(StartApp.showTab(main, 1)).isEmpty());
    }
}
