/*
 * Rebuilds the video grid when the user pulls to refresh. It rescans the folder through
 * VideoListFragment.loadVideos, which also stops the spinner, then installs a new adapter on the
 * fragment's RecyclerView.
 */
package status.videos.list;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.File;

public class FolderRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final VideoListFragment fragment;
    public final File folder;

    public FolderRefreshListener(VideoListFragment fragment, File folder) {
        this.fragment = fragment;
        this.folder = folder;
    }

    @Override
    public void onRefresh() {
        fragment.adapter = new VideoListAdapter(fragment.k(), VideoListFragment.loadVideos(fragment, folder));
        fragment.recyclerView.setAdapter(fragment.adapter);
    }
}
