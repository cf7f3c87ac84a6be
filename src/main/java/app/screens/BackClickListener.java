/*
 * Treats a click on any view as a back press on the stored activity.
 */
package app.screens;

import android.view.View;

import com.games.rngames.view.activity.ClickNextActivity;

public final class BackClickListener implements View.OnClickListener {
    public final ClickNextActivity activity;

    public BackClickListener(ClickNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
