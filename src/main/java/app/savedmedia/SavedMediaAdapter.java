/*
 * Feeds the saved-media grid, where each row shows a thumbnail, a play badge for videos, and a
 * delete button. Binding picks photo or video handling by file-name suffix and attaches new
 * listeners that capture the adapter, the row and its position. Those listeners read and change
 * the public files list and context directly.
 */
package app.savedmedia;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obranex.statussaverpro.R;

import java.io.File;
import java.util.ArrayList;

public class SavedMediaAdapter extends RecyclerView.Adapter {

    public ArrayList<File> files;
    public Context context;
    /**
     * This field is static, so every adapter shares it and each construction overwrites it; the
     * delete listener reads it to rebuild file paths.
     */
    public static String savedFolderPath;

    public SavedMediaAdapter(ArrayList<File> files, Context context) {
        this.files = files;
        this.context = context;
        // The storage root and the folder_name string are joined with no separator, so the
        // resource must start with one; for example, root /sdcard and name /X give /sdcard/X.
        savedFolderPath = Environment.getExternalStorageDirectory().toString()+context.getResources().getString(R.string.folder_name);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.savedmedia_list_row,parent,false);
        return new SavedMediaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        SavedMediaViewHolder viewHolder = (SavedMediaViewHolder) holder;
        File file = files.get(position);

        if(file.getName().endsWith(".jpg") || file.getName().endsWith(".png") || file.getName().endsWith(".gif")){
            // Decodes the whole image at full size; decodeFile returns null for a file it can't
            // decode, which leaves the ImageView empty.
            Bitmap thumbnail = BitmapFactory.decodeFile(file.getAbsolutePath());
            viewHolder.thumbnail.setImageBitmap(thumbnail);
            // Rows are recycled, so a play badge left visible by an earlier video row is hidden
            // here and shown again in the video branch.
            if (viewHolder.playButton.getVisibility() == View.VISIBLE) {
                viewHolder.playButton.setVisibility(View.GONE);
            }
            viewHolder.thumbnail.setOnClickListener(new OpenPhotoListener(this, position));

        }
        else if(file.getName().endsWith(".mp4") || file.getName().endsWith(".MP4") || file.getName().endsWith(".Mp4")){
            // MICRO_KIND asks for a small square thumbnail; the call returns null if no frame can
            // be extracted.
            Bitmap thumbnail = ThumbnailUtils.createVideoThumbnail(file.getAbsolutePath(), MediaStore.Images.Thumbnails.MICRO_KIND);
            viewHolder.thumbnail.setImageBitmap(thumbnail);
            if (viewHolder.playButton.getVisibility() == View.GONE) {
                viewHolder.playButton.setVisibility(View.VISIBLE);
            }
            viewHolder.thumbnail.setOnClickListener(new OpenVideoListener(this, position));
        }
        viewHolder.deleteButton.setOnClickListener(new DeleteClickListener(this, viewHolder, file, position));

    }


    @Override
    public int getItemCount() {

        return files.size();
    }


    public class SavedMediaViewHolder extends RecyclerView.ViewHolder{

        public ImageView thumbnail;
        public ImageView deleteButton;
        public ImageView playButton;
        public ProgressBar progressBar;

        public SavedMediaViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.image);
            deleteButton = itemView.findViewById(R.id.img_delete);
            playButton = itemView.findViewById(R.id.play_button);
            progressBar = itemView.findViewById(R.id.progressBar);
        }
    }

}
