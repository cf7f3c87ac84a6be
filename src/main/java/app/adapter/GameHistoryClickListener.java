/*
 * Opens the bid history detail screen for the tapped provider inside ClickNextActivity's frame. It
 * passes the provider id as a string and the same name-plus-HISTORY title that the row shows.
 */
package app.adapter;

import android.view.View;

import app.bid.BidHistoryDetailFragment;

import com.games.rngames.R;
import com.games.rngames.view.activity.ClickNextActivity;

public class GameHistoryClickListener implements View.OnClickListener {
    public final GameHistoryAdapter adapter;
    public final int position;

    public GameHistoryClickListener(GameHistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // adapter.context must be a ClickNextActivity, or this cast throws ClassCastException.
        ClickNextActivity clickNextActivity = (ClickNextActivity) adapter.context;
        clickNextActivity.showFragment(R.id.frmClickNext, new BidHistoryDetailFragment("" + adapter.providers.get(position).getId(), adapter.providers.get(position).getName() + " HISTORY"), true, true);
    }
}
