/*
 * Requests one page of transaction history and handles a failed request. fetchTransactions shows
 * loading and enqueues the page with a TransactionHistoryCallback that holds this presenter. On
 * failure, onError closes the fragment's progress dialog, steps its page counter back by one and
 * shows the server's message.
 */
package app.presenter;

import android.widget.Toast;

import app.bid.BaseFragment;
import app.bid.TransactionHistoryFragment;
import app.contract.TransactionContract;
import app.contract.TransactionPresenter;
import app.contract.TransactionView;
import app.login.TransactionHistoryCallback;
import app.login.TransactionInteractor;
import app.network.ApiClient;
import com.games.rngames.model.ErrorResponseModel;
import com.games.rngames.model.requestModel.CommonRequestModel;

/** Loads pages of the transaction history; TransactionHistoryCallback adds them to the view. */
public class TransactionPresenterImpl implements TransactionPresenter, TransactionContract.TransactionListener {
    public final TransactionInteractor interactor;
    public final TransactionView view;

    public TransactionPresenterImpl(TransactionInteractor interactor, TransactionView view) {
        this.interactor = interactor;
        this.view = view;
    }

    public void fetchTransactions(CommonRequestModel model, String page) {
        view.showLoading();
        // The page number is sent as a string beside the request model.
        ApiClient.getInstance().getApiService().getTransactionHistory(page, model)
                .enqueue(new TransactionHistoryCallback(interactor, this));
    }

    @Override
    public void onError(ErrorResponseModel model) {
        // The view must be a TransactionHistoryFragment, which is a BaseFragment, because onError
        // reads its dialog, page counter and context.
        BaseFragment fragment = (BaseFragment) view;
        fragment.progressDialog.dismiss();
        // The failed page is asked for again on the next scroll.
        ((TransactionHistoryFragment) fragment).page -= 1;
        Toast.makeText(fragment.context, model.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
