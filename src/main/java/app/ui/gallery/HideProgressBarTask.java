/*
 * Runnable that hides the photo slider's progress bar by setting it to GONE.
 */
package app.ui.gallery;

import android.view.View;

import com.obranex.statussaverpro.photos.PhotoSliderActivity;

/**
 * Hides the slider's progress bar if it is showing. Running it again changes nothing.
 */
public class HideProgressBarTask implements Runnable{

    public final PhotoSliderActivity activity;

    public HideProgressBarTask(PhotoSliderActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        // Remove loading bar
        if (this.activity.progressBar.getVisibility() == View.VISIBLE)
            this.activity.progressBar.setVisibility(View.GONE);
    }
}
