/*
 * Handles the reply to the type request made for a CutoffRequestPresenter. A successful HTTP reply
 * closes the host's progress dialog. A status of "success", in any letter case, then passes the
 * returned list to the host's selectCallback through setTypes, and other statuses show the server
 * message as a toast. HTTP errors and network failures become an ErrorResponseModel for the
 * listener's onError; on a DateSelectPresenter, that closes the dialog and shows the message.
 */
package app.login;

import android.widget.Toast;

import app.common.CutoffRequestPresenter;
import app.contract.DateSelectContract;
import app.presenter.DateSelectPresenter;
import com.games.rngames.model.ErrorResponseModel;
import com.games.rngames.model.responseModel.DateAndSelect.SelectTypeResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The listener must be a DateSelectPresenter. Its host supplies the progress dialog, the context
 * and selectCallback.
 */
public class SelectTypeCallback implements Callback<SelectTypeResponseModel> {
    public final DateSelectContract.DateSelectListener listener;
    public SelectTypeCallback(DateSelectInteractor interactor, DateSelectContract.DateSelectListener listener) {
        this.listener=listener;
    }

    @Override
    public void onResponse(Call<SelectTypeResponseModel> call, Response<SelectTypeResponseModel> response) {
        if(response.isSuccessful()){
            SelectTypeResponseModel body=response.body();
            DateSelectPresenter dateSelectPresenter=(DateSelectPresenter) listener;
            // Closing happens before the status check, so the dialog is dismissed on both success
            // and failure statuses.
            dateSelectPresenter.host.progressDialog.dismiss();
            CutoffRequestPresenter presenter=dateSelectPresenter.host;
            if(body.getStatus().equalsIgnoreCase("success")){
                // Only the type list goes to selectCallback. DateAndTimeCallback feeds cutoffCallback.
                presenter.selectCallback.setTypes(body.getList());
            }else{
                Toast.makeText(presenter.context,body.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }else{
            ErrorResponseModel responseModel=new ErrorResponseModel();
            responseModel.setCode(""+response.code());
            responseModel.setMessage(response.message());
            listener.onError(responseModel);
        }
    }

    @Override
    public void onFailure(Call<SelectTypeResponseModel> call, Throwable t) {
        ErrorResponseModel responseModel =new ErrorResponseModel();
        // A network failure has no HTTP status to report, so the code is an empty string.
        responseModel.setCode("");
        responseModel.setMessage(t.getMessage());
        listener.onError(responseModel);
    }
}
