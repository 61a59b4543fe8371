/*
 * Opens the video slider at the tapped row. It passes the adapter's whole files list (photos
 * included), the row's index into that list, and an isSaved flag set to true.
 */
package app.savedmedia;

import android.content.Intent;
import android.view.View;

import com.obranex.statussaverpro.videos.VideoSliderActivity;

public class OpenVideoListener implements View.OnClickListener {

    public final SavedMediaAdapter adapter;
    public final int position;

    public OpenVideoListener(SavedMediaAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(adapter.context, VideoSliderActivity.class);
        intent.putExtra("videoFilesList", adapter.files);
        intent.putExtra("position", position);
        intent.putExtra("isSaved", true);
        adapter.context.startActivity(intent);
    }
}
