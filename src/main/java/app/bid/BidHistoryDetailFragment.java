/*
 * Shows one game provider's bid history as a paged list and loads a further page each time the
 * user scrolls to the end. initViews restores the provider id and title from the arguments, wires
 * the RecyclerView to an adapter over bidList, creates the presenter and asks it for the first
 * page. buildBidHistoryRequest advances pageNo and fills a request with app, device, user and
 * session values. onScrollChange reuses it with the same presenter for each later page, so pageNo
 * is the only paging state.
 */
package app.bid;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.games.rngames.R;
import com.games.rngames.model.requestModel.BidHistoryRequestModel;
import com.games.rngames.model.responseModel.bidRecy.BidData;

import java.util.ArrayList;

import app.adapter.BidHistoryAdapter;
import app.common.AppUtils;
import app.contract.BidHistoryDetailView;
import app.contract.BidHistoryPresenterContract;
import app.login.BidHistoryInteractor;
import app.prefs.PreferenceStore;
import app.presenter.BidHistoryPresenter;

public class BidHistoryDetailFragment extends BaseFragment implements BidHistoryDetailView, View.OnScrollChangeListener {
    public String gameProviderId;
    public String title;
    public TextView amountView;
    public RecyclerView recyclerView;
    public ArrayList<BidData> bidList;
    public BidHistoryAdapter bidAdapter;
    public BidHistoryPresenterContract bidHistoryPresenter;
    /**
     * Starts one below the first page because buildBidHistoryRequest increments it before use: the
     * first request carries page 0, the next page 1, and so on.
     */
    public int pageNo = -1;

    public BidHistoryDetailFragment() {
    }

    public BidHistoryDetailFragment(String gameProviderId, String title) {
        this.gameProviderId = gameProviderId;
        this.title = title;
        // Kept as arguments too, so that a screen the system re-creates has them.
        Bundle arguments = new Bundle();
        arguments.putString("gameProviderId", gameProviderId);
        arguments.putString("title", title);
        setArguments(arguments);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bid_history_detail;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void initViews() {
        // Read back from the arguments so that both ways of building the fragment, the
        // two-argument constructor and the empty one used on re-creation, end with the same
        // values.
        gameProviderId = requireArguments().getString("gameProviderId");
        title = requireArguments().getString("title");
        bidList = new ArrayList();
        amountView = (TextView) findRootViewById(R.id.txtAmount);
        recyclerView = (RecyclerView) findRootViewById(R.id.recView);

        LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        bidAdapter = new BidHistoryAdapter(getContext(), bidList);
        recyclerView.setAdapter(bidAdapter);
        recyclerView.setOnScrollChangeListener(this);

        // The presenter is given this fragment as its view, so results and loading state come back
        // through the BidHistoryDetailView methods.
        BidHistoryPresenter presenter = new BidHistoryPresenter(new BidHistoryInteractor(context), this);
        bidHistoryPresenter = presenter;
        presenter.requestBidHistory(buildBidHistoryRequest());

    }

    public final BidHistoryRequestModel buildBidHistoryRequest() {
        // Incremented even if the request later fails, so the next scroll asks for the page after
        // it rather than repeating it.
        pageNo = pageNo + 1;
        BidHistoryRequestModel model = new BidHistoryRequestModel();
        model.setAppVersion(AppUtils.getInstance(context).getAppVersion());
        model.setDeviceId(AppUtils.getInstance(context).getAndroidId());
        // Sent as a string, e.g. "0" for the first request.
        model.setPageNo("" + pageNo);
        model.setUserId(PreferenceStore.getUserId(context));
        model.setToken(PreferenceStore.getToken(context));
        model.setGameProviderId(gameProviderId);
        return model;
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // A scroll event that finds the last item visible, with no page loading (its progress
        // dialog shown), requests the next page. Results are expected to append to bidList.
        if (!progressDialog.isShowing() && AppUtils.getInstance(context).isLastItemVisible(recyclerView))
            ((BidHistoryPresenter) bidHistoryPresenter).requestBidHistory(buildBidHistoryRequest());

    }

}
