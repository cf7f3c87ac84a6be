/*
 * Hides the progress bar whenever the player reports a video size. Width and height are ignored,
 * so any report, including a repeat, just sets it to GONE.
 */
package app.screens;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ProgressBar;

public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    public final ProgressBar progressBar;

    public VideoSizeListener(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer player, int width, int height) {
        progressBar.setVisibility(View.GONE);
    }
}
