/*
 * Handles the reply to saving a Paytm number. On an HTTP success the body goes straight to the
 * listener's onData, and no status is read here. On an HTTP error or a network failure the
 * presenter's view hides its loading state and receives an ErrorResponseModel through showError,
 * bypassing onError.
 */
package app.login;

import app.contract.AddNumberContract;
import app.presenter.AddNumberPresenter;
import com.games.rngames.model.ErrorResponseModel;
import com.games.rngames.model.responseModel.GeneralResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The listener must be an AddNumberPresenter, because the error branches cast to it.
 */
public class PaytmNumberCallback implements Callback<GeneralResponseModel> {
    public final AddNumberContract.AddNumberListener listener;
    public PaytmNumberCallback(AddNumberInteractor interactor, AddNumberContract.AddNumberListener listener) {
        this.listener=listener;
    }
    @Override
    public void onResponse(Call<GeneralResponseModel> call, Response<GeneralResponseModel> response) {

        if(response.isSuccessful()){
            // hideLoading is not called on this path; only the error branches call it.
            listener.onData(response.body());
        }else{
            ErrorResponseModel model=new ErrorResponseModel();
            model.setMessage(response.message());
            // The numeric status is turned into text, so a 422 reply gives the code "422".
            model.setCode(""+response.code());
            AddNumberPresenter presenter=(AddNumberPresenter) listener;
            presenter.view.hideLoading();
            presenter.view.showError(model);
        }
    }
    @Override
    public void onFailure(Call<GeneralResponseModel> call, Throwable t) {
        ErrorResponseModel model=new ErrorResponseModel();
        model.setMessage(t.getMessage());
        AddNumberPresenter presenter=(AddNumberPresenter) listener;
        presenter.view.hideLoading();
        presenter.view.showError(model);

    }
}
