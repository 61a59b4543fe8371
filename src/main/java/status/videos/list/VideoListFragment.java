/*
 * Shows the MP4 files in the WhatsApp status folder in a two-column grid with pull-to-refresh. N
 * inflates the layout, wires the views and builds the first adapter from listVideos. Later,
 * FolderRefreshListener calls loadVideos to rerun the scan and replace the adapter. listVideos
 * needs the views from N already set, because it toggles the empty layout and stops the refresh
 * spinner as a side effect.
 */
package status.videos.list;

import a.l.d.l;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obranex.statussaverpro.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class VideoListFragment extends l {

    public RecyclerView recyclerView;
    public VideoListAdapter adapter;
    public SwipeRefreshLayout swipeRefresh;


    public RelativeLayout emptyLayout, mainLayout;

    /**
     * Evaluated once when the class loads; e.g. a storage root of /sdcard gives
     * /sdcard/WhatsApp/Media/.Statuses.
     */
    public static final String statusesDir = Environment.getExternalStorageDirectory().toString() + "/WhatsApp/Media/.Statuses";

    @Override
    public View N(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video, container, false);
        recyclerView = view.findViewById(R.id.product_list_recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(k(), 2));

        // One File object is shared by the first load and every later refresh.
        final File folder = new File(statusesDir);

        swipeRefresh = view.findViewById(R.id.swipe_refresh_layout);

        mainLayout = view.findViewById(R.id.main_layout);
        emptyLayout = view.findViewById(R.id.empty_layout);

        swipeRefresh.setColorSchemeColors(t().getColor(R.color.green),
                t().getColor(R.color.blue),
                t().getColor(R.color.orange));

        swipeRefresh.setOnRefreshListener(new FolderRefreshListener(this, folder));

        // Must come after the findViewById calls above, because listVideos touches emptyLayout and
        // swipeRefresh and would throw NullPointerException if they were still null.
        adapter = new VideoListAdapter(k(), listVideos(folder));
        recyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public void c0(View view, Bundle savedInstanceState) {

    }

    public final ArrayList<File>listVideos(File folder) {
        ArrayList<File>videos=new ArrayList<>();
        // listFiles returns null for a path that is not a readable directory, not only for a
        // missing folder.
        File[]files=folder.listFiles();
        if(files!=null) {
            for(File file:files) {
                // Only three casings of the suffix match, e.g. clip.mP4 is skipped, and the
                // contains check keeps a file from being added twice.
                if((file.getName().endsWith(".MP4")||file.getName().endsWith(".Mp4")||file.getName().endsWith(".mp4"))
                        && !videos.contains(file))
                {
                    videos.add(file);
                }
            }
        }

        // A missing folder counts as empty, so the refresh spinner is stopped either way
        if(videos.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
            swipeRefresh.setRefreshing(false);
        }
        else {
            recyclerView.setHasFixedSize(true);
            swipeRefresh.setRefreshing(false);
            emptyLayout.setVisibility(View.GONE);
        }

        // The layout choice depends only on emptiness, so sorting after it is fine. The caller
        // gets the list newest first.
        Collections.sort(videos,new NewestFirstComparator(this));
        return videos;
    }

    /**
     * Static entry used by FolderRefreshListener.
     */
    public static ArrayList<File> loadVideos(VideoListFragment fragment,File folder) {
        return fragment.listVideos(folder);
    }

    @Override
    public void H(Context context) {
        super.H(context);
    }

}
