/*
 * Shows the user's fund-request history as a paged list. initViews sets up an empty list and
 * adapter and loads the first page. Later pages load from onScrollChange. loadNextPage advances
 * pageNo and sends it with the user's credentials through getAllAmountRequest, and
 * FundRequestCallback then appends the results to requests or rolls pageNo back.
 */
package app.bid;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.games.rngames.R;
import com.games.rngames.model.requestModel.CommonRequestModel;
import com.games.rngames.model.responseModel.fundRequest.FundRequestData;

import java.util.ArrayList;
import java.util.List;

import app.adapter.FundRequestAdapter;
import app.common.AppUtils;
import app.common.LoadingDialog;
import app.network.ApiClient;
import app.prefs.PreferenceStore;

public class FundRequestHistoryFragment extends BaseFragment implements View.OnScrollChangeListener {

    public RecyclerView recyclerView;
    public FundRequestAdapter adapter;
    public List<FundRequestData> requests;
    /**
     * Starts at -1 because loadNextPage increments before sending, so the first request asks for
     * page 0.
     */
    public int pageNo=-1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    public String getTitle() {
        return "Fund Request History";
    }

    @Override
    public void initViews() {

        // requests has to exist before the adapter is built and the first load runs, because
        // FundRequestCallback appends to this list.
        requests = new ArrayList<FundRequestData>();
        recyclerView = (RecyclerView) findRootViewById(R.id.rclView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new FundRequestAdapter(context, requests);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnScrollChangeListener(this);
        loadNextPage(); //--> load page
    }

    /**
     * Runs on every scroll change. A call while the last item is visible requests the following
     * page, unless a page is still loading (its loading dialog shown).
     */
    @Override
    public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        //load more when the last item is visible
        if (LoadingDialog.getInstance(context).progressDialog == null && AppUtils.getInstance(context).isLastItemVisible(recyclerView)) {
            loadNextPage();
        }
    }

    public final void loadNextPage() {

        ++pageNo;
        CommonRequestModel commonRequestModel = new CommonRequestModel();
        commonRequestModel.setUserId(PreferenceStore.getUserId(context));
        commonRequestModel.setToken(PreferenceStore.getToken(context));
        commonRequestModel.setDeviceId(AppUtils.getInstance(context).getAndroidId());
        commonRequestModel.setAppVersion(AppUtils.getInstance(context).getAppVersion());
        // Sent as text: the first call sends "0", the next "1".
        commonRequestModel.setPageNo(""+pageNo);

        LoadingDialog.getInstance(context).show();

        ApiClient.getInstance().getApiService().getAllAmountRequest(commonRequestModel)
                .enqueue(new FundRequestCallback(this));
    }

}
