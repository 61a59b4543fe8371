/*
 * Shows each File as an image cell in the grid, in list order. Every bind decodes the file into a
 * bitmap, passes it to the target ImageView, and attaches a PhotoClickListener. That listener
 * reads this adapter's context and file list to open the slider at the tapped position.
 */
package app.ui.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.obranex.statussaverpro.R;

import java.io.File;
import java.util.ArrayList;

public class ImageGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Shared with PhotoClickListener, which sends this whole list to the slider.
     */
    public ArrayList<File> files;

    public ImageGridAdapter(Context context, ArrayList<File> files) {
        this.context = context;
        this.files = files;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_list_row, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder)viewHolder;
        // Decodes the full-size file on each bind, including rebinds after scrolling; the result
        // is null when the file cannot be decoded.
        Bitmap image = BitmapFactory.decodeFile(files.get(position).getAbsolutePath());
        b.c.a.b_2.d(context).j(image).t(imageViewHolder.imageView);

        // A new listener is made on each bind, so the position it holds is always the one just
        // bound.
        imageViewHolder.imageView.setOnClickListener(new PhotoClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public ImageViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
        }
    }

}
