/*
 * Hosts the saved-media screen: a two-column grid in a swipe-to-refresh layout, plus an
 * empty-state layout. onCreateView works out the folder path, creates the folder if it is absent,
 * wires the refresh listener and builds the first adapter. loadMediaFiles serves both the first
 * load and each refresh. Because it touches recyclerView, swipeRefresh and emptyLayout, those
 * fields must be assigned before it runs, as the order in onCreateView ensures.
 */
package app.savedmedia;

import androidx.fragment.app.Fragment;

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

public class SavedMediaFragment extends Fragment {

    public SavedMediaAdapter adapter;
    public RecyclerView recyclerView;
    public RelativeLayout mainLayout, emptyLayout;
    public SwipeRefreshLayout swipeRefresh;
    public static String savedFolderPath;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_savedmedia, container, false);

        // Built the same way as the adapter's static field, so the folder_name resource must begin
        // with a separator.
        savedFolderPath = Environment.getExternalStorageDirectory().toString() + getResources().getString(R.string.folder_name);

        recyclerView = view.findViewById(R.id.recycler_savedmedia);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        final File file = new File(savedFolderPath);
        // mkdir makes only the last directory level, so the parent must already exist; if the
        // folder is still absent, listFiles later returns null.
        if (!file.exists()) {
            file.mkdir();
        }

        swipeRefresh = view.findViewById(R.id.swipe_refresh_layout);
        mainLayout = view.findViewById(R.id.main_layout);
        emptyLayout = view.findViewById(R.id.empty_layout);

        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.green),
                getResources().getColor(R.color.blue),
                getResources().getColor(R.color.orange)
                );

        swipeRefresh.setOnRefreshListener(new RefreshListener(this, file));


        adapter = new SavedMediaAdapter(loadMediaFiles(file), getContext());
        recyclerView.setAdapter(adapter);

        return view;
    }

    public final ArrayList<File> loadMediaFiles(File file) {

        final File[] allFiles;
        final ArrayList<File> filesList = new ArrayList<>();

        // listFiles returns null when the path is not a readable directory; in that case the
        // layouts are left as they are and an empty list is returned.
        allFiles = file.listFiles();

        if (allFiles != null) {
            for (File file1 : allFiles) {
                // Suffixes are case sensitive: images match only in lower case, and videos as
                // .mp4, .MP4 or .Mp4. contains compares File paths, so each path is added once.
                if ((file1.getName().endsWith(".jpg") || file1.getName().endsWith(".gif") || file1.getName().endsWith(".png") || file1.getName().endsWith(".mp4") || file1.getName().endsWith(".MP4") || file1.getName().endsWith(".Mp4")) && !filesList.contains(file1)) {
                    filesList.add(file1);
                }
            }
            if (filesList.isEmpty()) {
                emptyLayout.setVisibility(View.VISIBLE);
                swipeRefresh.setRefreshing(false);
            } else {
                recyclerView.setHasFixedSize(true);
                swipeRefresh.setRefreshing(false);
                emptyLayout.setVisibility(View.GONE);
            }
        }
        // Sorting files according to date in ArrayList [latest first]
        Collections.sort(filesList,new FileDateComparator(this));
        return filesList;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }
}
