/*
 * View model exposing generalResult, filled by ViewModelResponseCallback, plus the inherited error
 * channels.
 */
package auth;

import androidx.lifecycle.MutableLiveData;

import com.games.rngames.model.responseModel.GeneralResponseModel;

public final class ReferralViewModel extends BaseViewModel {
    public final MutableLiveData<GeneralResponseModel> generalResult = new MutableLiveData<>();
}
