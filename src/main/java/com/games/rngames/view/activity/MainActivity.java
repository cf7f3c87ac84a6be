/*
 * Home screen that builds a request from the app version, device id, stored user id and token, and
 * passes it to GameProviderPresenter. The presenter reports back through GameProviderViewContract:
 * showLoading and hideLoading toggle the shared loading dialog, showError toasts, and
 * onProvidersLoaded fills the market list. The providers list is shared with HomeMarketAdapter, so
 * updates go into that list followed by a notify call. The wallet amount comes from the
 * preferences on each resume, not from this request.
 */
package com.games.rngames.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.games.rngames.R;
import com.games.rngames.model.ErrorResponseModel;
import com.games.rngames.model.requestModel.CommonRequestModel;
import com.games.rngames.model.responseModel.gameProvideHome.GameProviderDetails;
import com.games.rngames.model.responseModel.gameProvideHome.GameProviderHomeResponseModel;

import java.util.ArrayList;

import app.adapter.HomeMarketAdapter;
import app.common.AppUtils;
import app.common.LoadingDialog;
import app.contract.GameProviderViewContract;
import app.login.GameProviderInteractor;
import app.prefs.PreferenceStore;
import app.presenter.GameProviderPresenter;
import framework.BaseActivity;

/**
 * The home screen: the markets from the server, the wallet amount, the notifications button and
 * the history, wallet and profile menus, which open in ClickNextActivity.
 */
public class MainActivity extends BaseActivity implements GameProviderViewContract {

    /**
     * Found in onCreate, which runs before onResume reads into it.
     */
    public TextView txtAmount;
    /**
     * The adapter's backing list; onProvidersLoaded appends to this same instance, so it must not
     * be replaced by a new list.
     */
    public ArrayList<GameProviderDetails> providers;
    public HomeMarketAdapter adapter;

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
        // Each menu view opens ClickNextActivity with its name passed as the "fragment" extra.
        openMenuOnClick(R.id.txtHistory, "history");
        openMenuOnClick(R.id.txtWallet, "wallet");
        openMenuOnClick(R.id.txtProfile, "profile");

        // The list and adapter are in place before the request starts, so a reply can never find
        // them missing.
        providers = new ArrayList<>();
        adapter = new HomeMarketAdapter(this, providers);
        RecyclerView recyclerView = findViewById(R.id.rclHome);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The request carries app version, device id, user id and token; the last two come from
        // the preferences and are whatever was stored there.
        CommonRequestModel model = new CommonRequestModel();
        model.setAppVersion(AppUtils.getInstance(this).getAppVersion());
        model.setDeviceId(AppUtils.getInstance(this).getAndroidId());
        model.setUserId(PreferenceStore.getUserId(this));
        model.setToken(PreferenceStore.getToken(this));
        // The presenter is not kept; one request is made for each onCreate.
        new GameProviderPresenter(new GameProviderInteractor(this), this).requestGameProviders(model);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume, so a wallet changed by another screen shows on return.
        txtAmount.setText(PreferenceStore.getAmount(this));
    }

    @Override
    public void showLoading() {
        // Show and dismiss both go through getInstance with this activity, so they act on the
        // dialog it returns.
        LoadingDialog.getInstance(this).show();
    }

    @Override
    public void hideLoading() {
        LoadingDialog.getInstance(this).dismiss();
    }

    @Override
    public void showError(ErrorResponseModel model) {
        Toast.makeText(this, model.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onProvidersLoaded(GameProviderHomeResponseModel response) {
        // The status is compared ignoring case, so "SUCCESS" also counts. Items are appended to
        // what is already listed; any other status toasts the message and leaves the list
        // unchanged.
        if (response.getStatus().equalsIgnoreCase("success")) {
            providers.addAll(response.getList());
            adapter.notifyDataSetChanged();
        } else
            Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /** The view opens ClickNextActivity with the given menu ("history", "wallet" or "profile"). */
    public void openMenuOnClick(int viewId, final String menu) {
        findViewById(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu name is captured by the listener (hence final) and read by
                // ClickNextActivity under the "fragment" key.
                startActivity(new Intent(MainActivity.this, ClickNextActivity.class).putExtra("fragment", menu));
            }
        });
    }

    /** The screen a request's answer is shown on (MainActivityCallback). */
    public static class RequestSender {
        public final MainActivity activity;

        public RequestSender(MainActivity activity) {
            this.activity = activity;
        }
    }
}
