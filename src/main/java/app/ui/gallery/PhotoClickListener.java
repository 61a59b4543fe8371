/*
 * Opens PhotoSliderActivity for a tapped cell. It passes the adapter's whole file list as
 * "imgFilesList" and the tapped index as "position". Both are serializable: an ArrayList of File
 * and an int.
 */
package app.ui.gallery;

import android.content.Intent;
import android.view.View;

import com.obranex.statussaverpro.photos.PhotoSliderActivity;

public class PhotoClickListener implements View.OnClickListener {

    public final ImageGridAdapter adapter;
    public final int position;

    public PhotoClickListener(ImageGridAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.context, PhotoSliderActivity.class);
        intent.putExtra("imgFilesList", this.adapter.files);
        intent.putExtra("position", this.position);
        this.adapter.context.startActivity(intent);
    }
}
