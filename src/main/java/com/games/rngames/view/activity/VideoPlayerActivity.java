/*
 * Plays the video whose path or URL arrives in the launching intent's "url" extra in a VideoView
 * with standard media controls. The progress bar is made visible before playback is requested and
 * is handed to the prepared listener, which receives the callback once the video is ready.
 */
package com.games.rngames.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.games.rngames.R;

import framework.BaseActivity;

import app.screens.VideoPreparedListener;

public final class VideoPlayerActivity extends BaseActivity {

    public static final int DEFAULT_POSITION = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video_player);

        // No default is supplied, so the video path is null when the extra is missing.
        String url = getIntent().getStringExtra("url");

        VideoView videoView = findViewById(R.id.vdoView);
        final ProgressBar progress = findViewById(R.id.progressBar);

        MediaController mediaController = new MediaController(this);
        // Anchoring to the VideoView places the play, pause and seek controls over the video.
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);

        videoView.setVideoPath(url);
        videoView.requestFocus();
        progress.setVisibility(View.VISIBLE);



        videoView.setOnPreparedListener(
                new VideoPreparedListener(progress)
        );

        // Calling start before preparation finishes only marks playback as wanted, and VideoView
        // begins playing once the video is prepared.
        videoView.start();
    }


}
