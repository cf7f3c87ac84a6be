package com.games.rngames.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.games.rngames.R;
import com.games.rngames.model.responseModel.GeneralResponseModel;

import app.prefs.PreferenceStore;
import framework.BaseActivity;
import retrofit2.Call;

/**
 * The home screen: the wallet amount, the notifications button and the history, wallet and
 * profile menus, which open in ClickNextActivity.
 */
public class MainActivity extends BaseActivity {

    public TextView txtAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        txtAmount = findViewById(R.id.txtAmount);
        findViewById(R.id.imgNotification).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, NotificaionActivity.class));
            }
        });
        openMenuOnClick(R.id.txtHistory, "history");
        openMenuOnClick(R.id.txtWallet, "wallet");
        openMenuOnClick(R.id.txtProfile, "profile");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume, so a wallet changed by another screen shows on return.
        txtAmount.setText(PreferenceStore.getAmount(this));
    }

    /** The view opens ClickNextActivity with the given menu ("history", "wallet" or "profile"). */
    public void openMenuOnClick(int viewId, final String menu) {
        findViewById(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, ClickNextActivity.class).putExtra("fragment", menu));
            }
        });
    }

    /** Sends a request from this screen; MainActivityCallback shows the server's answer. */
    public static class RequestSender {
        public final MainActivity activity;

        public RequestSender(MainActivity activity) {
            this.activity = activity;
        }

        public void send(Call<GeneralResponseModel> call) {
            call.enqueue(new MainActivityCallback(this));
        }
    }
}
