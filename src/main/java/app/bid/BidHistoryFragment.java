/*
 * Lists the game providers whose bid histories can be opened. initViews builds a request from app,
 * device and stored user values and hands it to a GameProviderPresenter, with this fragment as its
 * view. The providers that come back in onProvidersLoaded are appended to providerList, and the
 * adapter is told to redraw. The context used throughout is the one captured in onAttach.
 */
package app.bid;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.games.rngames.R;
import com.games.rngames.model.ErrorResponseModel;
import com.games.rngames.model.requestModel.CommonRequestModel;
import com.games.rngames.model.responseModel.gameProvideHome.GameProviderDetails;
import com.games.rngames.model.responseModel.gameProvideHome.GameProviderHomeResponseModel;

import java.util.ArrayList;

import app.adapter.GameHistoryAdapter;
import app.common.AppUtils;
import app.contract.GameProviderViewContract;
import app.login.GameProviderInteractor;
import app.prefs.PreferenceStore;
import app.presenter.GameProviderPresenter;

public class BidHistoryFragment extends BaseFragment implements GameProviderViewContract {
    public ArrayList<GameProviderDetails> providerList;
    public GameHistoryAdapter bidAdapter;
    public RecyclerView recyclerView;
    /**
     * Set in onAttach, which the fragment lifecycle runs before the views are built, so initViews
     * can use it.
     */
    public Context context;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bid_history;
    }

    @Override
    public String getTitle() {
        return "Bid History";
    }

    @Override
    public void initViews() {
        recyclerView = (RecyclerView) findRootViewById(R.id.bidrecyclerview);
        LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        CommonRequestModel data = new CommonRequestModel();
        data.setAppVersion(AppUtils.getInstance(context).getAppVersion());
        data.setDeviceId(AppUtils.getInstance(context).getAndroidId());
        data.setUserId(PreferenceStore.getUserId(context));
        data.setToken(PreferenceStore.getToken(context));
        // The request is started before providerList and the adapter below exist, and
        // onProvidersLoaded uses both.
        new GameProviderPresenter(new GameProviderInteractor(context), this).requestGameProviders(data);
        providerList = new ArrayList<>();
        bidAdapter = new GameHistoryAdapter(context, providerList);
        recyclerView.setAdapter(bidAdapter);
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        // Dismisses the dialog directly instead of going through the base class.
        progressDialog.dismiss();
    }

    @Override
    public void showError(ErrorResponseModel data) {
    }

    @Override
    public void onProvidersLoaded(GameProviderHomeResponseModel response) {
        // Appends rather than replaces; with the single request made in initViews this fills an
        // empty list.
        providerList.addAll(response.getList());
        bidAdapter.providers = providerList;
        bidAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

}
