package app.bid;

import android.content.Intent;

import com.games.rngames.view.activity.MainActivity;
import com.games.rngames.view.activity.PlayGameActivity;

import app.listener.ConfirmListener;

/**
 * On confirm, starts MainActivity and finishes every activity in this task's affinity, which
 * leaves no way back to the bid screens. The host context must be a PlayGameActivity, and
 * confirmed is ignored.
 */
public class ConfirmNavigationListener implements ConfirmListener {

    public final ConfirmBidsFragment fragment;

    public ConfirmNavigationListener(ConfirmBidsFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void onConfirm(boolean confirmed) {
        fragment.startActivity(new Intent(fragment.context, MainActivity.class));
        ((PlayGameActivity) fragment.context).finishAffinity();
    }

}
