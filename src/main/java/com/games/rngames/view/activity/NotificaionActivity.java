/*
 * Shows notifications in a vertical list, fetched one page per request and appended to a single
 * list that the adapter shares. onCreate builds the list, adapter and progress dialog, registers
 * the activity as scroll listener and asks for the first page. Later pages are requested when a
 * scroll happens while the last item is visible. The progress dialog also serves as the in-flight
 * flag: it is shown before each request, dismissed in both callbacks, and checked by the scroll
 * handler. pageIndex tracks the page requested and is stepped back when a request fails.
 */
package com.games.rngames.view.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.NotificationAdapter;

import app.network.ApiClient;

import com.games.rngames.R;
import com.games.rngames.model.requestModel.CommonRequestModel;
import com.games.rngames.model.responseModel.notification.NotificationData;
import com.games.rngames.model.responseModel.notification.NotificationResponseModel;

import app.common.AppUtils;

import framework.BaseActivity;

import java.util.ArrayList;

import app.prefs.PreferenceStore;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificaionActivity extends BaseActivity implements View.OnScrollChangeListener {

    public RecyclerView recyclerView;
    public NotificationAdapter adapter;
    public ArrayList<NotificationData> notifications;
    public ProgressDialog progressDialog;
    /**
     * Starts at -1 so the first loadNotifications call raises it to 0 and requests page "0";
     * afterwards it holds the index of the last page asked for.
     */
    public int pageIndex=-1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notificaion);

        recyclerView=findViewById(R.id.rclNotificaion);
        TextView txtTitle=findViewById(R.id.txtTitle);
        txtTitle.setText("Notificaion");
        findViewById(R.id.imgBackArrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // This one list instance is given to the adapter and later appended to, so new rows show
        // after notifyDataSetChanged without building a new adapter.
        notifications=new ArrayList<>();
        progressDialog=new ProgressDialog(this);
        adapter= new NotificationAdapter(this,notifications);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // Registered before the first load, but the dialog shown by that load keeps scroll events
        // from starting a second request until the first finishes.
        recyclerView.setOnScrollChangeListener(this);
        loadNotifications();
    }

    public final void loadNotifications() {
        // Advances before the request is sent; a failed request steps it back, so that page is
        // asked for again.
        pageIndex+=1;
        CommonRequestModel model=new CommonRequestModel();
        model.setDeviceId(AppUtils.getInstance(this).getAndroidId());
        model.setAppVersion(AppUtils.getInstance(this).getAppVersion());
        model.setUserId(PreferenceStore.getUserId(this));
        model.setToken(PreferenceStore.getToken(this));
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        // The page index goes out as a string, e.g. pageIndex 2 is sent as "2"; device id, app
        // version, user id and token ride in the body.
        ApiClient.getInstance().getApiService().getNotificationHistory(pageIndex+"",model).enqueue(new Callback<NotificationResponseModel>() {
            @Override
            public void onResponse(Call<NotificationResponseModel> call, Response<NotificationResponseModel> response) {
               progressDialog.dismiss();
                if (response.isSuccessful())
                {
                    // Pages are appended, never replaced: after pages 0 and 1 succeed the list
                    // holds page 0's items followed by page 1's.
                    notifications.addAll(response.body().getList());
                    // Reassigns the adapter's field to the same list it already holds, so the
                    // refresh below covers every appended item.
                    adapter.notifications = notifications;
                    adapter.notifyDataSetChanged();
                }
                else
                {
                    // an unsuccessful response usually carries no body
                    NotificationResponseModel body = response.body();
                    pageIndex-=1;
                    Toast.makeText(NotificaionActivity.this, body != null ? body.getMessage() : response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<NotificationResponseModel> call, Throwable t) {
                // Dismissing here as well as in onResponse clears the in-flight state on every
                // outcome, so scrolling can trigger a retry.
                progressDialog.dismiss();
                pageIndex-=1;
                Toast.makeText(NotificaionActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Runs on every scroll change. A call made while the last item is visible starts another
        // page request, unless a page is still loading (its progress dialog shown).
        boolean lastItemVisible = !progressDialog.isShowing() && AppUtils.getInstance(this).isLastItemVisible(recyclerView);
        if (lastItemVisible)
            loadNotifications();
    }
}
