/*
 * Receives the transaction history reply for a TransactionHistoryFragment. The listener must be a
 * TransactionPresenterImpl whose view is that fragment, since the success path casts to both. On
 * an HTTP success the progress dialog is closed. Then a status of "success", in any letter case,
 * appends the returned items to the fragment's transactions list and points the adapter at it
 * before refreshing; other statuses show the server message. HTTP errors and network failures
 * reach the listener's onError, with an empty code for failures.
 */
package app.login;

import android.widget.Toast;

import app.adapter.TransactionAdapter;
import app.bid.BaseFragment;
import app.bid.TransactionHistoryFragment;
import app.contract.TransactionContract;
import app.presenter.TransactionPresenterImpl;
import com.games.rngames.model.ErrorResponseModel;
import com.games.rngames.model.responseModel.transactionHistory.TransactionHistoryResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransactionHistoryCallback implements Callback<TransactionHistoryResponseModel> {
    public final TransactionContract.TransactionListener listener;
    public TransactionHistoryCallback(TransactionInteractor interactor, TransactionContract.TransactionListener listener) {
        this.listener=listener;
    }

    @Override
    public void onResponse(Call<TransactionHistoryResponseModel> call, Response<TransactionHistoryResponseModel> response) {
        if(response.isSuccessful()) {
            TransactionHistoryResponseModel body=response.body();
            TransactionPresenterImpl presenter=(TransactionPresenterImpl) listener;
            ((BaseFragment) presenter.view).progressDialog.dismiss();
            TransactionHistoryFragment fragment=(TransactionHistoryFragment) presenter.view;
            if(body.getStatus().equalsIgnoreCase("success")){
                // This appends rather than replaces, so items from an earlier load remain in the
                // list.
                fragment.transactions.addAll(body.getList());
                TransactionAdapter adapter=fragment.adapter;
                // Adapter and fragment now share one list object, so later changes to transactions
                // show up after the next notifyDataSetChanged.
                adapter.items=fragment.transactions;
                adapter.notifyDataSetChanged();
            }else{
                Toast.makeText(fragment.context,body.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }else{
            ErrorResponseModel responseModel=new ErrorResponseModel();
            responseModel.setMessage(response.message());
            responseModel.setCode(""+response.code());
            listener.onError(responseModel);

        }
    }

    @Override
    public void onFailure(Call<TransactionHistoryResponseModel> call, Throwable t) {
        ErrorResponseModel responseModel=new ErrorResponseModel();
        responseModel.setMessage(t.getMessage());
        responseModel.setCode("");
        listener.onError(responseModel);
    }
}
