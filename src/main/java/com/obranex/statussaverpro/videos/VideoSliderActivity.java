/*
 * Shows the video files from the intent in a ViewPager, opened at the given position. It has a
 * save button and a share button, and both act on whichever page shows at click time. It reuses
 * the photo slider's layout and ImageSliderAdapter, feeding the adapter absolute paths. Copying is
 * delegated to PhotoSliderActivity.copyFile. onCreate also sets the static savedFolderPath, which
 * then stays set for the process.
 */
package com.obranex.statussaverpro.videos;

import a.b.k.j;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import app.ui.ImageSliderAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.obranex.statussaverpro.R;
import com.obranex.statussaverpro.photos.PhotoSliderActivity;

import status.videos.list.HideViewRunnable;
import status.videos.list.SaveToGalleryRunnable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Full-screen pager over the video files passed in the intent, the twin of PhotoSliderActivity.
 * Save copies the current file and share sends it through a FileProvider URI.
 */
public class VideoSliderActivity extends j {

    public ViewPager viewPager;
    public ArrayList<File> videoFiles;
    public static String savedFolderPath;
    public LinearLayout saveButton;
    public LinearLayout shareButton;
    public View autoHideView;
    public LottieAnimationView saveAnimationView;
    public View saveOverlay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature and the fullscreen flag are applied before setContentView, because
        // window features cannot be requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The photo slider's layout, so the view ids below are the same ones that slider uses.
        setContentView(R.layout.activity_photo_slider);

        saveAnimationView = findViewById(R.id.lottie);
        saveOverlay = findViewById(R.id.view);
        viewPager = findViewById(R.id.pager);
        saveButton = findViewById(R.id.btn_save);
        shareButton = findViewById(R.id.btn_share);
        // The view with the progressBar id is shown while sharing and hidden again later.
        autoHideView = findViewById(R.id.progressBar);
        // The folder_name string is appended directly to the storage path, so it must begin with a
        // path separator.
        savedFolderPath = Environment.getExternalStorageDirectory().toString() + getResources().getString(R.string.folder_name);

        Intent intent = getIntent();
        // Without a position extra the pager opens at page 0.
        int position = intent.getIntExtra("position", 0);
        // Unchecked cast; if the extra is missing the list is null and the loop below throws.
        videoFiles = (ArrayList<File>) intent.getSerializableExtra("videoFilesList");
        // Intents from the saved tab carry isSaved true and hide save; the default false shows it.
        saveButton.setVisibility(intent.getBooleanExtra("isSaved", false) ? View.GONE : View.VISIBLE);

        ArrayList<String> videoPaths = new ArrayList<>();
        for (File file : videoFiles) {
            videoPaths.add(file.getAbsolutePath());
        }
        viewPager.setAdapter(new ImageSliderAdapter(this, videoPaths));
        // Set after the adapter, so the position can be reached; a position past the end is
        // clamped by the pager.
        viewPager.setCurrentItem(position);

        // The current item is read at click time, so save acts on the page on screen, not the
        // opening position.
        saveButton.setOnClickListener(v -> new SaveToGalleryRunnable(this, videoFiles.get(viewPager.getCurrentItem())).run());

        shareButton.setOnClickListener(v -> {
            autoHideView.setVisibility(View.VISIBLE);
            // The authority must match the app's provider declaration. For a file outside the
            // provider's configured paths, the photo slider tests expect an
            // IllegalArgumentException from this kind of call.
            Uri uri = FileProvider.a(this, "com.obranex.statussaverpro.provider").b(videoFiles.get(viewPager.getCurrentItem()));
            Intent share = new Intent(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_STREAM, uri);
            share.setType("video/*");
            startActivity(Intent.createChooser(share, "Share video via..."));
            Toast.makeText(this, "sharing....", Toast.LENGTH_SHORT).show();
            // The toast shows at once. 1500 ms later HideViewRunnable runs, and the slider test
            // expects autoHideView GONE by then, whatever the chooser returned.
            new Handler().postDelayed(new HideViewRunnable(this), 1500);
        });
    }

    // Copies the file and asks the media scanner to index the copy
    public static void copyFile(File sourceFile, File destFile, Context context) throws IOException {
        PhotoSliderActivity.copyFile(sourceFile, destFile, context);
    }
}
