/*
 * Feeds the fragment's two-column grid. Each row inflates video_list_row, and on bind it gets a
 * thumbnail decoded from its video file. Taps go to a VideoClickListener holding the row's
 * position. The adapter keeps the list it was given and reads it for the count, for binding and
 * for launching the slider.
 */
package status.videos.list;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.obranex.statussaverpro.R;

import java.io.File;
import java.util.ArrayList;

public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<File> videoFiles;

    public VideoListAdapter(Context context, ArrayList<File> videoFiles) {
        this.videoFiles = videoFiles;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return videoFiles.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_list_row, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoViewHolder viewHolder = (VideoViewHolder) holder;
        // The thumbnail is decoded synchronously on every bind, including rebinds while scrolling
        // back. ThumbnailUtils returns null when the file can't be decoded.
        Bitmap thumb = ThumbnailUtils.createVideoThumbnail(videoFiles.get(position).getAbsolutePath(),
                MediaStore.Images.Thumbnails.MINI_KIND);

        b.c.a.b_2.d(context).j(thumb).t(viewHolder.thumbnail);
        // The position is captured at bind time, so the listener opens whatever index this row had
        // when it was last bound.
        viewHolder.thumbnail.setOnClickListener(new VideoClickListener(this,position));
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ProgressBar progressBar;

        public VideoViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.thumkbnail);
            progressBar=itemView.findViewById(R.id.progressBar);

        }
    }
}
