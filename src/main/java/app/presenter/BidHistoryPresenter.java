/*
 * Starts a bid-history request and reports failures back to its fragment. requestBidHistory first
 * puts the view in its loading state, then enqueues the API call with a BidHistoryCallback that
 * holds the interactor and this presenter as its listener. onError treats the view as a
 * BidHistoryDetailFragment: it dismisses its progress dialog, steps its page number back and
 * toasts the server message.
 */
package app.presenter;

import android.widget.Toast;

import app.bid.BaseFragment;
import app.bid.BidHistoryDetailFragment;
import app.contract.BidHistoryContract;
import app.contract.BidHistoryDetailView;
import app.contract.BidHistoryPresenterContract;
import app.login.BidHistoryCallback;
import app.login.BidHistoryInteractor;
import app.network.ApiClient;
import com.games.rngames.model.ErrorResponseModel;
import com.games.rngames.model.requestModel.BidHistoryRequestModel;

/** Loads pages of one market's bid history; BidHistoryCallback adds them to the view. */
public class BidHistoryPresenter implements BidHistoryPresenterContract, BidHistoryContract.BidHistoryListener {
    public final BidHistoryInteractor interactor;
    public final BidHistoryDetailView view;

    public BidHistoryPresenter(BidHistoryInteractor interactor, BidHistoryDetailView view) {
        this.interactor = interactor;
        this.view = view;
    }

    public void requestBidHistory(BidHistoryRequestModel model) {
        view.showLoading();
        // enqueue returns before any reply arrives, so the loading state is already showing when
        // the callback runs.
        ApiClient.getInstance().getApiService().getBidHistory(model)
                .enqueue(new BidHistoryCallback(interactor, this));
    }

    @Override
    public void onError(ErrorResponseModel model) {
        // Any other BidHistoryDetailView implementation makes these casts throw
        // ClassCastException.
        BaseFragment fragment = (BaseFragment) view;
        fragment.progressDialog.dismiss();
        // The failed page is asked for again on the next scroll.
        ((BidHistoryDetailFragment) fragment).pageNo -= 1;
        Toast.makeText(fragment.context, model.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
