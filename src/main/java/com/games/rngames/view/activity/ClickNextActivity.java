package com.games.rngames.view.activity;

import android.os.Bundle;

import com.games.rngames.R;

import framework.BaseActivity;

public class ClickNextActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_click_next);
    }
}
