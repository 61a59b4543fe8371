/*
 * Pager adapter for the main screen's tabs that builds a new page fragment for each position asked
 * for.
 */
package app.ui.main;

import a.l.d.c0;
import a.l.d.j0;

import androidx.fragment.app.Fragment;

import app.savedmedia.SavedMediaFragment;
import app.ui.gallery.GalleryFragment;

import status.videos.list.VideoListFragment;

/**
 * Reports a fixed page count that is set once at construction, and gives the page of each tab:
 * the photo statuses, the video statuses and the saved media.
 */
public class TabsPagerAdapter extends j0 {
    public int count;

    public TabsPagerAdapter(c0 fm, int count) {
        super(fm);
        this.count = count;
    }

    @Override
    public int c() {
        // Returns the count given to the constructor; nothing here checks it against the three
        // cases in getItem.
        return this.count;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 gives the photo grid and 1 the video list. Every other position, 2 and above
        // or negative, gives a saved-media page.
        switch (position) {
            case 0:
                return new GalleryFragment();
            case 1:
                return new VideoListFragment();
            default:
                return new SavedMediaFragment();
        }
    }
}
