/*
 * Opens VideoSliderActivity for a tapped thumbnail. The intent carries the adapter's whole file
 * list plus the tapped index, so the slider gets both the videos and where to start.
 */
package status.videos.list;

import android.content.Intent;
import android.view.View;

import com.obranex.statussaverpro.videos.VideoSliderActivity;

public class VideoClickListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    public final int position;

    public VideoClickListener(VideoListAdapter adapter, int position){
        this.adapter = adapter;
        this.position= position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, VideoSliderActivity.class);
        // ArrayList and File are both Serializable, so the list travels as a Serializable extra.
        intent.putExtra("videoFilesList",adapter.videoFiles);
        intent.putExtra("position",position);
        adapter.context.startActivity(intent);
    }
}
