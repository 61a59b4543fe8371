/*
 * Click handler that sends any click to MainActivity.openImageGallery with the stored activity.
 * The clicked view itself is ignored.
 */
package app.ui.main;

import android.view.View;

import com.obranex.statussaverpro.main.MainActivity;

/**
 * Click handler that passes the main activity to its static image gallery helper.
 */
public class OpenGalleryListener implements View.OnClickListener {

    /**
     * The activity handed to the static helper on every click.
     */
    public final MainActivity mainActivity;


    public OpenGalleryListener(MainActivity mainActivity){
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        MainActivity.openImageGallery(mainActivity);

    }
}
