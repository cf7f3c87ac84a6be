/*
 * Routes the result of a GeneralResponseModel call into a ForgotPasswordViewModel: the body goes
 * to generalResult on success, and otherwise a text message goes to errorMessage.
 */
package auth;

import com.games.rngames.model.responseModel.GeneralResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ErrorMessageCallback implements Callback<GeneralResponseModel> {
    public final ForgotPasswordViewModel owner;

    public ErrorMessageCallback(ForgotPasswordViewModel forgotPasswordViewModel) {
        this.owner = forgotPasswordViewModel;
    }

    @Override
    public void onFailure(Call<GeneralResponseModel> call, Throwable th) {
        // postValue works from any thread; the posted text is the throwable's own message, which
        // may be null.
        this.owner.errorMessage.postValue(th.getMessage());
    }

    @Override
    public void onResponse(Call<GeneralResponseModel> call, Response<GeneralResponseModel> response) {
        if (response.isSuccessful()) {
            this.owner.generalResult.postValue(response.body());
        } else {
            this.owner.errorMessage.postValue(response.message());
        }
    }
}
