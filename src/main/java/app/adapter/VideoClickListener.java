/*
 * Starts VideoPlayerActivity for the tapped how-to-play row, passing that row's URL under the
 * "url" extra; the position captured at bind time selects the item.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.games.rngames.view.activity.VideoPlayerActivity;

public class VideoClickListener implements View.OnClickListener {
    public final HowToPlayAdapter adapter;
    public final int position;

    public VideoClickListener(HowToPlayAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, VideoPlayerActivity.class);
        intent.putExtra("url", adapter.howToPlayItems.get(position).getUrl());
        adapter.context.startActivity(intent);
    }
}
