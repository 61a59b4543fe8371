/*
 * Hides the slider activity's auto-hide view when run. If the view is already INVISIBLE or GONE,
 * the run changes nothing.
 */
package status.videos.list;

import android.view.View;

import com.obranex.statussaverpro.videos.VideoSliderActivity;

public class HideViewRunnable implements Runnable {
    public final VideoSliderActivity activity;

    public HideViewRunnable(VideoSliderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.autoHideView.getVisibility() == View.VISIBLE) {
            activity.autoHideView.setVisibility(View.GONE);
        }
    }
}
