/*
 * Full-screen pager over image files passed in the launching Intent: "imgFilesList" holds the
 * files, "position" picks the first page and "isSaved" hides the save button. The File list is
 * turned into absolute path strings for ImageSliderAdapter, while the buttons index the original
 * File list with the pager's current item, so both lists must stay in the same order. Save hands
 * the current file to SaveImageTask; share sends it through a FileProvider URI and a chooser,
 * showing the progress bar and scheduling HideProgressBarTask. copyFile is a static helper that
 * duplicates a file and broadcasts a media scan for the copy.
 */
package com.obranex.statussaverpro.photos;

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
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import app.ui.ImageSliderAdapter;
import app.ui.gallery.HideProgressBarTask;
import app.ui.gallery.SaveImageTask;

import com.airbnb.lottie.LottieAnimationView;
import com.obranex.statussaverpro.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

public class PhotoSliderActivity extends j {

    public ViewPager viewPager;
    public ImageSliderAdapter photoPagerAdapter;
    public ArrayList<String> photoPaths;
    public static String savedFolderPath;
    public ArrayList<File> photoFiles;
    public LinearLayout saveButton;
    public LinearLayout shareButton;
    public ProgressBar progressBar;
    public LottieAnimationView loadingAnimation;
    public View overlayView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_photo_slider);

        loadingAnimation = findViewById(R.id.lottie);
        overlayView = findViewById(R.id.view);
        viewPager = findViewById(R.id.pager);
        saveButton = findViewById(R.id.btn_save);
        shareButton = findViewById(R.id.btn_share);
        progressBar = findViewById(R.id.progressBar);
        // The folder name is appended directly to the storage root with no separator, so the
        // string resource must begin with its own path separator; the static field is reset on
        // every onCreate.
        savedFolderPath = Environment.getExternalStorageDirectory().toString()+getResources().getString(R.string.folder_name);
        Intent intent = getIntent();

        photoPaths = new ArrayList<>();

        int position = intent.getIntExtra("position", 0);
        // getSerializableExtra returns null when the extra is absent, and the loop below would
        // then throw, so callers must always pass "imgFilesList".
        photoFiles = (ArrayList<File>) intent.getSerializableExtra("imgFilesList");
        boolean isSaved = intent.getBooleanExtra("isSaved", false);

        if(isSaved) {
            saveButton.setVisibility(View.GONE);
        }else {
            saveButton.setVisibility(View.VISIBLE);
        }

        for (int i = 0; i < photoFiles.size(); i++) {
            photoPaths.add(photoFiles.get(i).getAbsolutePath());
        }
        photoPagerAdapter = new ImageSliderAdapter(PhotoSliderActivity.this, photoPaths);
        viewPager.setAdapter(photoPagerAdapter);
        viewPager.setCurrentItem(position);

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current page index maps straight into photoFiles because the adapter was
                // built from that list in the same order; run() is called directly, so the task
                // executes on the UI thread.
                int currentPosition = viewPager.getCurrentItem();
                File currentFile = photoFiles.get(currentPosition);
                new SaveImageTask(PhotoSliderActivity.this, currentFile).run();
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentPosition = viewPager.getCurrentItem();
                if(progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                File sendFile = photoFiles.get(currentPosition);

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, "");
                // The EXTRA_STREAM URI is built through FileProvider with this authority string,
                // which has to match the provider the app declares.
                Uri uri = FileProvider.a(PhotoSliderActivity.this, "com.obranex.statussaverpro.provider").b(sendFile);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.setType("image/*");
                startActivity(Intent.createChooser(intent, "Share image via..."));
                Toast.makeText(PhotoSliderActivity.this, "sharing....",Toast.LENGTH_SHORT).show();
                Handler handler = new Handler();
                Runnable runnable = new HideProgressBarTask(PhotoSliderActivity.this);
                // The Handler binds to the current main looper, and HideProgressBarTask runs there
                // after 1500 ms.
                handler.postDelayed(runnable, 1500);

            }
        });



    }

    // Copies the file and asks the media scanner to index the copy
    public static void copyFile(File sourceFile, File destFile, Context gContext) throws IOException {
        // getParentFile() returns null for a bare file name with no directory, which would throw
        // here, so destFile must carry a parent path.
        if (!destFile.getParentFile().exists())
            destFile.getParentFile().mkdirs();

        // An existing destination is reused; the FileOutputStream below truncates it, so an
        // earlier copy is overwritten.
        if (!destFile.exists()) {
            destFile.createNewFile();
        }

        FileChannel source = null;
        FileChannel destination = null;

        try {
            source = new FileInputStream(sourceFile).getChannel();
            destination = new FileOutputStream(destFile).getChannel();
            // transferFrom writes from position 0 of the destination, up to the source's size in
            // bytes.
            destination.transferFrom(source, 0, source.size());
            // The scan broadcast is sent only after the transfer returns, so galleries can list
            // the new file; a failure skips it and surfaces as IOException.
            Intent it = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            it.setData(Uri.fromFile(destFile));
            gContext.sendBroadcast(it);
        } finally {
            // Each null check covers a channel that was never opened because an earlier step
            // threw.
            if (source != null) {
                source.close();
            }
            if (destination != null) {
                destination.close();
            }
        }
    }
}
