/*
 * A paged winning-history list that calls the API service directly through Retrofit. loadPage
 * advances page, sends a CommonRequestModel with that page number and the user's credentials, and
 * shows the BaseFragment progress dialog until the callback dismisses it. Successful pages are
 * appended to winnings and shown through WinningHistoryAdapter; failed ones move page back by one.
 * onScrollChange calls loadPage when the last item is visible and no dialog is showing.
 */
package app.bid;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.WinningHistoryAdapter;
import app.common.AppUtils;
import app.network.ApiClient;
import app.prefs.PreferenceStore;
import com.games.rngames.R;
import com.games.rngames.model.requestModel.CommonRequestModel;
import com.games.rngames.model.responseModel.winningHistory.WinningData;
import com.games.rngames.model.responseModel.winningHistory.WinningHistoryResponseModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WinningHistoryFragment extends BaseFragment implements View.OnScrollChangeListener {

    /**
     * Starts at -1 because loadPage increments before sending, so the first load from initViews
     * asks for page 0.
     */
    public int page = -1;
    /**
     * One list grows across all pages. The adapter is built over it and pointed at it again after
     * each append.
     */
    public ArrayList<WinningData> winnings;
    public WinningHistoryAdapter adapter;
    public RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    public String getTitle() {
        return "Winning History";
    }

    @Override
    public void initViews() {
        winnings = new ArrayList<>();
        recyclerView = (RecyclerView) findRootViewById(R.id.rclView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        adapter = new WinningHistoryAdapter(context, winnings);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnScrollChangeListener(this);
        loadPage();
    }

    public final void loadPage() {
        // A failed request rolls the page back, so the next call asks for the same page again.
        page++;
        // For example, with page 0 loaded a scroll makes page 1; if that call fails, page returns
        // to 0, so the next scroll asks for page 1 again rather than skipping it.
        CommonRequestModel requestModel = new CommonRequestModel();
        requestModel.setPageNo(page + "");
        requestModel.setToken(PreferenceStore.getToken(context));
        requestModel.setUserId(PreferenceStore.getUserId(context));
        requestModel.setAppVersion(AppUtils.getInstance(context).getAppVersion());
        requestModel.setDeviceId(AppUtils.getInstance(context).getAndroidId());
        // Shown before enqueueing, which makes onScrollChange ignore scrolls until this request's
        // callback dismisses the dialog.
        showLoading();
        ApiClient.getInstance()
                .getApiService()
                .getWinningHistoryData(requestModel)
                .enqueue(new Callback<WinningHistoryResponseModel>() {
                    @Override
                    public void onResponse(Call<WinningHistoryResponseModel> call, Response<WinningHistoryResponseModel> response) {
                        // Both callbacks dismiss the dialog first, so another load can start
                        // whatever the outcome.
                        progressDialog.dismiss();
                        // When isSuccessful() is false, the || stops before body() is read.
                        // Otherwise a status other than "success" (ignoring case) counts as a
                        // failure and rolls the page back.
                        if (!response.isSuccessful() || !response.body().getStatus().equalsIgnoreCase("success")) {
                            page--;
                            // Shows the server's message when a body exists, and otherwise the
                            // HTTP status message.
                            Toast.makeText(context, response.body() != null ? response.body().getMessage() : response.message(), Toast.LENGTH_SHORT).show();
                        }
                        else {
                            winnings.addAll(response.body().getList());
                            // Points the adapter at the grown list before notifyDataSetChanged
                            // redraws it.
                            adapter.items = winnings;
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<WinningHistoryResponseModel> call, Throwable t) {
                        progressDialog.dismiss();
                        // Network and conversion failures roll the page back the same way a
                        // rejected response does.
                        page--;
                        Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    // Loads the next page once the end of the list is reached
    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // While a page is loading its progress dialog shows, and scroll events wait for it.
        if (!progressDialog.isShowing() && AppUtils.getInstance(context).isLastItemVisible(recyclerView)) {
            loadPage();
        }
    }
}
