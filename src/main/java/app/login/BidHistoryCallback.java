/*
 * Receives the bid history reply and fills the bid list screen. On an HTTP success the progress
 * dialog is closed first. Then a status of "success", in any letter case, appends the returned
 * bids to the fragment's bidList, shows the total amount and points the adapter at that list
 * before refreshing it. Other statuses show the server message as a toast. HTTP errors carry their
 * status code and message to the listener's onError, and network failures pass the exception
 * message with an empty code.
 */
package app.login;

import android.widget.Toast;

import app.adapter.BidHistoryAdapter;
import app.bid.BaseFragment;
import app.bid.BidHistoryDetailFragment;
import app.contract.BidHistoryContract;
import app.presenter.BidHistoryPresenter;
import com.games.rngames.model.ErrorResponseModel;
import com.games.rngames.model.responseModel.bidRecy.BidHistoryResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The listener must be a BidHistoryPresenter whose view is a BidHistoryDetailFragment. That fragment
 * is also cast to BaseFragment for its progress dialog.
 */
public class BidHistoryCallback implements Callback<BidHistoryResponseModel> {
    public final BidHistoryContract.BidHistoryListener listener;
    public BidHistoryCallback(BidHistoryInteractor interactor, BidHistoryContract.BidHistoryListener listener) {
        this.listener=listener;
    }

    @Override
    public void onResponse(Call<BidHistoryResponseModel> call, Response<BidHistoryResponseModel> response) {
        if (response.isSuccessful()) {
            BidHistoryResponseModel body=response.body();
            BidHistoryPresenter presenter=(BidHistoryPresenter) listener;
            ((BaseFragment) presenter.view).progressDialog.dismiss();
            BidHistoryDetailFragment fragment=(BidHistoryDetailFragment) presenter.view;
            if(body.getStatus().equalsIgnoreCase("success")){
                // addAll appends, so bids already in bidList stay; a second load without clearing
                // the list shows each bid twice.
                fragment.bidList.addAll(body.getList());
                fragment.amountView.setText(body.getTotalAmount());
                BidHistoryAdapter adapter=fragment.bidAdapter;
                // The adapter is given the fragment's own list object, so both hold the same items
                // before notifyDataSetChanged redraws the rows.
                adapter.bids=fragment.bidList;
                adapter.notifyDataSetChanged();
            }else{
                Toast.makeText(fragment.context,body.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }else{
            ErrorResponseModel responseModel=new ErrorResponseModel();
            responseModel.setMessage(response.message());
            // For example, a 500 reply gives the code "500".
            responseModel.setCode(""+response.code());
            listener.onError(responseModel);
        }
    }

    @Override
    public void onFailure(Call<BidHistoryResponseModel> call, Throwable t) {
        ErrorResponseModel responseModel=new ErrorResponseModel();
        responseModel.setMessage(t.getMessage());
        responseModel.setCode("");
        listener.onError(responseModel);
    }
}
