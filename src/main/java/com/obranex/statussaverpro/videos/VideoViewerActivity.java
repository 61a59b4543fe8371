/*
 * Plays, with standard media controls, the file whose path comes in the videoPath intent extra,
 * and starts it as soon as the activity is created.
 */
package com.obranex.statussaverpro.videos;

import a.b.k.j;

import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays the video file passed as the extra videoPath.
 */
public class VideoViewerActivity extends j {

    public VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoView = new VideoView(this);
        setContentView(videoView);
        videoView.setMediaController(new MediaController(this));
        // A missing extra gives a null path, which leaves the view with nothing to play.
        videoView.setVideoPath(getIntent().getStringExtra("videoPath"));
        videoView.start();
    }
}
