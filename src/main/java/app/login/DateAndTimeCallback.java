/*
 * Handles the reply to the date request made for a CutoffRequestPresenter. A successful HTTP reply
 * closes the host's progress dialog. A status of "success", in any letter case, then hands the
 * returned list to the host's cutoffCallback through setDates, and any other status shows the
 * server message as a toast. HTTP errors and network failures are wrapped in an ErrorResponseModel
 * and sent to the listener's onError; on a DateSelectPresenter, that closes the same dialog and
 * shows the message.
 */
package app.login;

import android.widget.Toast;

import app.common.CutoffRequestPresenter;
import app.contract.DateSelectContract;
import app.presenter.DateSelectPresenter;
import com.games.rngames.model.ErrorResponseModel;
import com.games.rngames.model.responseModel.DateAndSelect.DateAndTimeResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The listener must be a DateSelectPresenter. Its host supplies the progress dialog, the context
 * and cutoffCallback.
 */
public class DateAndTimeCallback implements Callback<DateAndTimeResponseModel> {
    public final DateSelectContract.DateSelectListener listener;
    public DateAndTimeCallback(DateSelectInteractor interactor, DateSelectContract.DateSelectListener listener) {
        this.listener=listener;
    }

    @Override
    public void onResponse(Call<DateAndTimeResponseModel> call, Response<DateAndTimeResponseModel> response) {
        if(response.isSuccessful()){
            DateAndTimeResponseModel body=response.body();
            DateSelectPresenter dateSelectPresenter=(DateSelectPresenter) listener;
            // The dialog is closed before the status check, so it goes away whether or not the
            // status is success.
            dateSelectPresenter.host.progressDialog.dismiss();
            CutoffRequestPresenter presenter=dateSelectPresenter.host;
            if(body.getStatus().equalsIgnoreCase("success")){
                // Only the date list goes to cutoffCallback. SelectTypeCallback feeds selectCallback.
                presenter.cutoffCallback.setDates(body.getList());
            }else{
                Toast.makeText(presenter.context,body.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }else {
            ErrorResponseModel responseModel=new ErrorResponseModel();
            responseModel.setCode(""+response.code());
            responseModel.setMessage(response.message());
            listener.onError(responseModel);
        }
    }

    @Override
    public void onFailure(Call<DateAndTimeResponseModel> call, Throwable t) {
        ErrorResponseModel responseModel = new ErrorResponseModel();
        // A network failure has no HTTP status, so the code is left as an empty string.
        responseModel.setCode("");
        responseModel.setMessage(t.getMessage());
        listener.onError(responseModel);
    }
}
