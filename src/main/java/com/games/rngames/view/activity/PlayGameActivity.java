/*
 * Hosts game fragments in one container, starting with a GamesFragment built from the
 * "gameProvider" and "marketData" extras. showFragment either pops back to an existing fragment of
 * the same class or replaces the container with the new one. Both the fragment tag and its
 * back-stack entry name are the class's simple name. Back finishes the activity once the stack
 * holds at most one entry and otherwise goes to the dispatcher. The amount in txtAmount is
 * refreshed from preferences on every resume.
 */
package com.games.rngames.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.bid.BaseGameFragment;
import app.bid.GamesFragment;

import com.games.rngames.R;
import com.games.rngames.model.PassMarketData;

import framework.BaseActivity;

import app.prefs.PreferenceStore;

public class PlayGameActivity extends BaseActivity {

    public String gameProvider;
    public PassMarketData marketData;

    public TextView titleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_game);
        titleView=findViewById(R.id.txtTitle);
        // Selecting the view is what lets a marquee-ellipsized title scroll.
        titleView.setSelected(true);
        findViewById(R.id.imgBackArrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        gameProvider = getIntent().getStringExtra("gameProvider");
        marketData= (PassMarketData) getIntent().getSerializableExtra("marketData");
        // Added to the back stack, so this first fragment's entry is the single entry
        // onBackPressed counts before finishing.
        showFragment(R.id.frmPlayGame, new GamesFragment(gameProvider,marketData ), true, false);

    }

    @Override
    public void onResume() {
        super.onResume();
        TextView txtAmount=findViewById(R.id.txtAmount);
        // Read in onResume rather than onCreate so a balance changed while another screen was on
        // top is shown on return.
        txtAmount.setText(PreferenceStore.getAmount(this));
    }

    @Override
    public void onBackPressed() {
        // With only the first GamesFragment on the stack the count is 1, so the activity finishes
        // instead of popping to an empty container.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            finish();
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    public void showFragment(int layout,  BaseGameFragment fragment,
                             boolean addToBackStack, boolean animate) {
        // for user id "200" only the games fragment may be shown
        if (PreferenceStore.getUserId(PlayGameActivity.this).equals("200") && !fragment.getClass().equals(GamesFragment.class))
            return;

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        if (animate) {
            fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
                    R.anim.enter_from_left, R.anim.exit_to_right);
        }
        // Lookup by simple class name allows one instance per fragment class; asking again for a
        // shown class pops back to the existing one and drops the new instance. Flag 0 keeps the
        // named entry and removes those above it.
        if (fm.findFragmentByTag(fragment.getClass().getSimpleName()) != null) {
            //if the fragment exists, pop the back stack back to it.
            fm.popBackStack(fragment.getClass().getSimpleName(),
                    0);
        } else {
            //if the fragment does not exist, put it into the container.
            fragmentTransaction.replace(layout, fragment, fragment.getClass().getSimpleName());
            if (addToBackStack) {
                fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
            }
            fragmentTransaction.commit();
        }
    }
}
