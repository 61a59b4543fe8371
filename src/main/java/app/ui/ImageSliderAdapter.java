/*
 * Builds the pages of a ViewPager slider from a list of file paths, one page per position. For
 * each position, d inflates layout_slider and checks the path's extension. Video paths get a
 * generated thumbnail and a play button that opens VideoViewerActivity. Image paths get a decoded
 * bitmap in the PhotoView with the play button hidden. c, e and a give the page count, match a
 * page to its view, and remove a page's view.
 */
package app.ui;

import a.t.t;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;
import com.obranex.statussaverpro.R;
import com.obranex.statussaverpro.videos.VideoViewerActivity;

import java.util.ArrayList;

public class ImageSliderAdapter extends a.w.a.a_2 {
    public Activity activity;
    /**
     * Paths indexed by page position; d reads each path's extension to choose between the video
     * and image branches.
     */
    public ArrayList<String> images;
    public LayoutInflater inflater;
    /**
     * Reassigned on every d call, so it refers to the progress bar of the most recently built
     * page, not necessarily the one on screen.
     */
    public ProgressBar progressBar;

    @Override
    public Object d(ViewGroup container, int position) {

        final String path = this.images.get(position);
        Bitmap bitmap;
        BitmapFactory.Options options;
        // Fetched again on every call, so the inflater field never needs to be set before d runs.
        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View pageView = this.inflater.inflate(R.layout.layout_slider, container, false);
        final PhotoView photoView = pageView.findViewById(R.id.photo_view);
        final ImageView videoThumbnail = pageView.findViewById(R.id.videoThumbnail);
        final ImageView playBtn = pageView.findViewById(R.id.play_icon);
        progressBar = pageView.findViewById(R.id.progressBar);

        // Only these three casings count as video; a path such as "clip.mP4" or "photo.jpeg"
        // matches neither branch and gets an empty page with no click listener.
        if (path.endsWith(".mp4") || path.endsWith(".Mp4") || path.endsWith(".MP4")) {
            // Uses the full-screen thumbnail kind, so a larger frame is extracted than the micro
            // kind would give.
            bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.FULL_SCREEN_KIND);
            // the activity must be set before an image load is started
            t.k(this.activity, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            b.c.a.b_2.b(this.activity).g.b(this.activity).j(bitmap).t(videoThumbnail);

            // The views come from a fresh inflate, so this only changes the play button when the
            // layout declares it gone.
            if (playBtn.getVisibility() == View.GONE) {
                playBtn.setVisibility(View.VISIBLE);
            }

            // The lambda captures this page's path, so each page's button opens its own video
            // under the "videoPath" extra.
            playBtn.setOnClickListener(view1 -> {
                // Launch videoViewer here
                Intent intent = new Intent(activity, VideoViewerActivity.class);
                intent.putExtra("videoPath", path);
                activity.startActivity(intent);
            });
        } else if (path.endsWith(".jpg") || path.endsWith(".png") || path.endsWith(".gif")) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // Decodes at full resolution in ARGB_8888; decodeFile returns null when the file
            // cannot be decoded.
            bitmap = BitmapFactory.decodeFile(path, options);
            // the activity must be set before an image load is started
            t.k(this.activity, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            b.c.a.b_2.b(this.activity).g.b(this.activity).j(bitmap).t(photoView);

            // Hides the play button on image pages so it is not left visible by the layout
            // default.
            if (playBtn.getVisibility() == View.VISIBLE)
                playBtn.setVisibility(View.GONE);

        }

        ((ViewPager) container).addView(pageView);
        // The view added to the ViewPager is the same object returned here, so e can match it by
        // identity and a can remove it.
        return pageView;
    }

    public ImageSliderAdapter(Activity activity, ArrayList<String> images) {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public int c() {
        // A page is created for each path in the list, with none filtered out.
        return this.images.size();
    }

    @Override
    public boolean e(View view, Object obj) {
        // Identity comparison; the cast requires every object returned by d to be a FrameLayout,
        // otherwise it throws ClassCastException.
        return view == ((FrameLayout) obj);
    }

    /**
     * Removes the page's root view from the ViewPager; the FrameLayout cast carries the same
     * requirement as in e.
     */
    @Override
    public void a(ViewGroup viewGroup, int i, Object obj) {
        ((ViewPager) viewGroup).removeView((FrameLayout) obj);
    }
}
