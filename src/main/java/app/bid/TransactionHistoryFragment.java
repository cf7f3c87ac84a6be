/*
 * A paged transaction list built on BaseFragment. initViews attaches a TransactionAdapter over the
 * transactions list, creates a TransactionPresenterImpl with this fragment as its TransactionView,
 * and requests page 0. Reaching the last item while no progress dialog shows requests the next
 * page through the same presenter. Each request is a fresh one from buildRequest, with the page
 * number passed as a string.
 */
package app.bid;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TransactionAdapter;
import app.common.AppUtils;
import app.contract.TransactionPresenter;
import app.contract.TransactionView;
import app.prefs.PreferenceStore;
import app.presenter.TransactionPresenterImpl;
import com.games.rngames.R;
import com.games.rngames.model.requestModel.CommonRequestModel;
import com.games.rngames.model.responseModel.transactionHistory.TransactionHistoryData;

import java.util.ArrayList;

public class TransactionHistoryFragment extends BaseFragment implements TransactionView, View.OnScrollChangeListener {
    /**
     * The page number is sent as text beside the request. It starts at 0 for the load in initViews
     * and rises by one on each scroll-triggered load.
     */
    public int page = 0;
    public ArrayList<TransactionHistoryData> transactions;
    public TransactionAdapter adapter;
    public RecyclerView recyclerView;
    public TransactionPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    public String getTitle() {
        return "Transaction History";
    }

    @Override
    public void initViews() {
        recyclerView = (RecyclerView) findRootViewById(R.id.rclView);
        transactions = new ArrayList<>();
        adapter = new TransactionAdapter(context, transactions);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.setOnScrollChangeListener(this);
        // The presenter field has the TransactionPresenter interface type, so the following call
        // casts to TransactionPresenterImpl to reach fetchTransactions for page 0.
        presenter = new TransactionPresenterImpl(new app.login.TransactionInteractor(context), this);
        ((TransactionPresenterImpl) presenter).fetchTransactions(buildRequest(),page + "");
    }

    /**
     * Holds only the device id, app version, user id and token; the page goes to fetchTransactions
     * as its second argument.
     */
    public final CommonRequestModel buildRequest () {
        CommonRequestModel requestModel = new CommonRequestModel();
        requestModel.setDeviceId(AppUtils.getInstance(context).getAndroidId());
        requestModel.setAppVersion(AppUtils.getInstance(context).getAppVersion());
        requestModel.setUserId(PreferenceStore.getUserId(context));
        requestModel.setToken(PreferenceStore.getToken(context));
        return requestModel;
    }

    // Loads the next page once the end of the list is reached
    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // While a page is loading its progress dialog shows, and scroll events wait for it.
        if (!progressDialog.isShowing() && AppUtils.getInstance(context).isLastItemVisible(recyclerView)) {
            // The page advances before the request, so the first scroll-triggered load asks for
            // page 1.
            page += 1;
            ((TransactionPresenterImpl) presenter).fetchTransactions(buildRequest(), page + "");
        }
    }
}
