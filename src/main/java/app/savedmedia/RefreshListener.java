/*
 * On a swipe to refresh, lists the saved folder again and sets a new adapter on the fragment's
 * RecyclerView. loadMediaFiles stops the spinner whenever the folder can be listed.
 */
package app.savedmedia;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.File;

public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final SavedMediaFragment fragment;
    public final File file;

    public RefreshListener(SavedMediaFragment savedMediaFragment, File file) {
        this.fragment = savedMediaFragment;
        this.file = file;
    }

    @Override
    public void onRefresh() {
        fragment.adapter = new SavedMediaAdapter(fragment.loadMediaFiles(file), fragment.getContext());
        fragment.recyclerView.setAdapter(fragment.adapter);
    }
}
