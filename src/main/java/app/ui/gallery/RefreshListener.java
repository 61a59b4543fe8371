/*
 * Reloads the grid on a swipe-to-refresh. The fragment's file list is reread from the same folder
 * and replaces the previous adapter.
 */
package app.ui.gallery;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.File;

public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final GalleryFragment fragment;
    public final File file;

    public RefreshListener(GalleryFragment galleryFragment, File file) {
        this.fragment = galleryFragment;
        this.file = file;
    }

    @Override
    public void onRefresh() {
        // Builds a new adapter instead of updating the old one; loadImageFiles also stops the
        // refresh spinner when the folder can be listed.
        fragment.imageAdapter = new ImageGridAdapter(fragment.k(), GalleryFragment.loadImageFilesFor(fragment, file));
        fragment.photoList.setAdapter(fragment.imageAdapter);
    }
}
