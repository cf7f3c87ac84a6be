package com.games.rngames.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.a0_2;
import androidx.fragment.app.a_2;

import app.bid.BaseGameFragment;
import app.bid.GamesFragment;

import com.games.rngames.R;
import com.games.rngames.model.PassMarketData;

import framework.BaseActivity;

import app.prefs.PreferenceStore;

/**
 * Hosts game fragments in frmPlayGame. It starts with GamesFragment for the provider and market
 * passed in the intent.
 */
public class PlayGameActivity extends BaseActivity {

    public String gameProvider;
    public PassMarketData marketData;

    public TextView titleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_game);
        titleView=(TextView) findViewById(R.id.txtTitle);
        // Selecting the title lets it scroll when the layout uses marquee ellipsizing.
        titleView.setSelected(true);
        ((ImageView) findViewById(R.id.imgBackArrow)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        gameProvider = getIntent().getStringExtra("gameProvider");
        marketData= (PassMarketData) getIntent().getSerializableExtra("marketData");
        showFragment(R.id.frmPlayGame, new GamesFragment(gameProvider,marketData ), true, false);

    }

    @Override
    public void onResume() {
        super.onResume();
        TextView txtAmount=(TextView) findViewById(R.id.txtAmount);
        // The balance is read again on every resume, so amounts stored by other screens show on
        // return.
        txtAmount.setText(PreferenceStore.getAmount(this));
    }

    @Override
    public void onBackPressed() {
        if (G().J() <= 1) {
            finish();
        } else {
            n.b();
        }
    }

    /**
     * Fragments are tagged with their simple class name, so each class has at most one instance
     * here. Showing a class that already exists returns to it instead of adding another.
     */
    public void showFragment(int layout,  BaseGameFragment fragment,
                             boolean addToBackStack, boolean animate) {
        // for user id "200" only the games fragment may be shown
        if (PreferenceStore.getUserId(PlayGameActivity.this).equals("200") && !fragment.getClass().equals(GamesFragment.class))
            return;

        a0_2 fm = G();
        a_2 fragmentTransaction = new a_2(fm);
        if (animate) {
            fragmentTransaction.b = R.anim.enter_from_right;
            fragmentTransaction.c = R.anim.exit_to_left;
            fragmentTransaction.d = R.anim.enter_from_left;
            fragmentTransaction.e = R.anim.exit_to_right;
        }
        if (fm.I(fragment.getClass().getSimpleName()) != null) {
            //if the fragment exists, pop the back stack back to it.
            fm.A(fm.new m_2(fragment.getClass().getSimpleName(), -1,
                    0), false);
        } else {
            //if the fragment does not exist, put it into the container.
            fragmentTransaction.f(layout, fragment, fragment.getClass().getSimpleName());
            if (addToBackStack) {
                if (!fragmentTransaction.h) {
                    throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
                }
                fragmentTransaction.g = true;
                // The back-stack entry gets the same name as the tag, which is the name the lookup
                // above searches for.
                fragmentTransaction.i = fragment.getClass().getSimpleName();
            }
            fragmentTransaction.c();
        }
    }
}
