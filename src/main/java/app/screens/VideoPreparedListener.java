/*
 * Once the player is prepared, registers a VideoSizeListener, so the progress bar is hidden when a
 * video size is reported rather than when preparation completes.
 */
package app.screens;

import android.media.MediaPlayer;
import android.widget.ProgressBar;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final ProgressBar progressBar;

    public VideoPreparedListener(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        player.setOnVideoSizeChangedListener(new VideoSizeListener(progressBar));
    }
}
