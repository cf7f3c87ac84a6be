/*
 * Shows one of three menu screens inside frmClickNext and manages their back stack. onCreate picks
 * the first screen from the intent extra and passes it to showFragment, which tags each screen
 * with its class's simple name and puts that tag on its back stack entry. showFragment and
 * onBackPressed both rely on that tag and that back stack: a second request for a screen already
 * shown returns to it, and Back leaves the activity once only one entry remains.
 */
package com.games.rngames.view.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.games.rngames.R;

import app.bid.BaseFragment;
import app.bid.HistoryFragment;
import app.bid.ProfileFragment;
import app.bid.WalletFragment;
import app.screens.BackClickListener;
import framework.BaseActivity;

/**
 * Hosts the menu screens (BaseFragment) in frmClickNext. It starts with the menu the main screen
 * names in the intent extra "fragment": "history", "wallet" or "profile".
 */
public class ClickNextActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_click_next);
        findViewById(R.id.imgBackArrow).setOnClickListener(new BackClickListener(this));
        // A missing or unknown extra matches none of the three checks below, so the container
        // stays empty; calling equals on the literal keeps a null extra from throwing.
        String menu = getIntent().getStringExtra("fragment");
        if ("history".equals(menu)) showFragment(R.id.frmClickNext, new HistoryFragment(), true, false);
        if ("wallet".equals(menu)) showFragment(R.id.frmClickNext, new WalletFragment(), true, false);
        if ("profile".equals(menu)) showFragment(R.id.frmClickNext, new ProfileFragment(), true, false);
    }

    @Override
    public void onBackPressed() {
        // The first screen is on the back stack too, so leaving it closes the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            finish();
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    public void showFragment(int layout, BaseFragment fragment, boolean addToBackStack, boolean animate) {
        FragmentManager fm = getSupportFragmentManager();
        String tag = fragment.getClass().getSimpleName();
        // A screen of the same class already present is brought back by popping down to its entry
        // (flag 0 keeps that entry), and the new instance passed in is dropped, so no class is
        // stacked twice.
        if (fm.findFragmentByTag(tag) != null) {
            fm.popBackStack(tag, 0);
            return;
        }
        FragmentTransaction transaction = fm.beginTransaction();
        if (animate) {
            transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
                    R.anim.enter_from_left, R.anim.exit_to_right);
        }
        // The same tag names both the fragment and its back stack entry, which is what lets the
        // lookup and pop above find it.
        transaction.replace(layout, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        // commit is asynchronous, so the screen appears only after the main thread runs the
        // transaction.
        transaction.commit();
    }
}
