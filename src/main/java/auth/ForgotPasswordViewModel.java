/*
 * View model whose generalResult receives the body that ErrorMessageCallback posts on a successful
 * call.
 */
package auth;

import androidx.lifecycle.MutableLiveData;

import com.games.rngames.model.responseModel.GeneralResponseModel;

public class ForgotPasswordViewModel extends BaseViewModel {
    public MutableLiveData<GeneralResponseModel> generalResult = new MutableLiveData<>();
}
