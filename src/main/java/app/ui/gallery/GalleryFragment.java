/*
 * Lists the .jpg, .gif and .png files in a fixed statuses folder and shows them newest first in a
 * two-column grid. N inflates the layout and stores the grid, the swipe-refresh layout and the
 * empty-state layout in fields before the first load. loadImageFiles reads those fields to toggle
 * the empty state and stop the refresh spinner. Each swipe goes through RefreshListener, which
 * calls loadImageFilesFor and swaps in a new ImageGridAdapter.
 */
package app.ui.gallery;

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

public class GalleryFragment extends l {

    /**
     * Computed once when the class loads, from the external storage root plus a fixed relative
     * folder.
     */
    public static final String statusesPath = Environment.getExternalStorageDirectory().toString() + "/WhatsApp/Media/.Statuses";

    public ImageGridAdapter imageAdapter;
    public RecyclerView photoList;
    public SwipeRefreshLayout refreshLayout;
    public RelativeLayout mainLayout, emptyLayout;

    @Override
    public View N(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo, container, false);

        photoList = view.findViewById(R.id.product_list_recycler_view);

        // Two columns; the grid manager must be set before the adapter can lay out any rows.
        GridLayoutManager mLayoutManager = new GridLayoutManager(k(), 2);
        photoList.setLayoutManager(mLayoutManager);

        File f = new File(statusesPath);
        refreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        mainLayout = view.findViewById(R.id.main_layout);
        emptyLayout = view.findViewById(R.id.empty_layout);

        refreshLayout.setColorSchemeColors(
                t().getColor(R.color.green),
                t().getColor(R.color.blue),
                t().getColor(R.color.orange)
        );

        // The listener keeps this File, so every refresh rereads the same folder.
        refreshLayout.setOnRefreshListener(new RefreshListener(this, f));
        // Must run after the three layouts are assigned above, because loadImageFiles sets their
        // visibility and refresh state.
        imageAdapter = new ImageGridAdapter(k(), loadImageFiles(f));
        photoList.setAdapter(imageAdapter);

        return view;
    }

    public final ArrayList<File> loadImageFiles(File f) {
        ArrayList<File> inFiles = new ArrayList<>();
        File[] arr;
        // listFiles returns null when the folder is missing or unreadable; then the layouts and
        // spinner are left unchanged and an empty list is returned.
        if ((arr = f.listFiles()) != null) {
            for (File file : arr) {
                // Suffix checks are case-sensitive, so "a.JPG" is skipped.
                if (((file.getName().endsWith(".jpg")) || (file.getName().endsWith(".gif")) || (file.getName().endsWith(".png")))) {
                    if (!inFiles.contains(file)) {
                        inFiles.add(file);
                    }
                }
            }

            // When files exist, the empty-state layout is hidden; in both cases the swipe spinner
            // is stopped.
            if (inFiles.isEmpty()) {
                emptyLayout.setVisibility(View.VISIBLE);
                refreshLayout.setRefreshing(false);
            } else {
                photoList.setHasFixedSize(true);
                refreshLayout.setRefreshing(false);
                emptyLayout.setVisibility(View.GONE);
            }
        }

        // Sorting happens after filtering, so the grid and the slider both receive files newest
        // first.
        Collections.sort(inFiles, new FileDateComparator(this));

        return inFiles;
    }

    /**
     * Static entry point that RefreshListener uses to reload the grid.
     */
    public static ArrayList<File> loadImageFilesFor(GalleryFragment fragment, File file) {
        return fragment.loadImageFiles(file);
    }


    /*
        Fragment lifecycle
         */
    @Override
    public void H(Context context) {
        super.H(context);
    }

    /**
     * Left empty; all view setup happens in N.
     */
    @Override
    public void c0(View view, Bundle savedInstanceState) {}
}
