/*
 * Sends a mobile-number check to the server and publishes the outcome through LiveData fields that
 * observers watch. checkMobile builds the query and enqueues the call, and the callback fills
 * checkMobileResult on success or one of the inherited error fields otherwise; forgotPassword
 * reuses the same request.
 */
package auth;

import androidx.lifecycle.MutableLiveData;

import com.games.rngames.R;
import com.games.rngames.model.CheckMobileResponseModel;
import com.games.rngames.model.responseModel.GeneralResponseModel;

import java.util.HashMap;

import app.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckMobileViewModel extends BaseViewModel {

    public MutableLiveData<CheckMobileResponseModel> checkMobileResult = new MutableLiveData<>();
    public MutableLiveData<GeneralResponseModel> generalResult = new MutableLiveData<>();

    public void checkMobile(String appVersion, String deviceId, String mobile, String referralCode, String isRegister) {
        HashMap<String, String> query = new HashMap<>();
        query.put("appVersion", appVersion);
        query.put("deviceId", deviceId);
        query.put("mobile", mobile);
        query.put("referralCode", referralCode);
        // The last argument is sent under the key isForgot whatever its parameter is called.
        query.put("isForgot", isRegister);
        // enqueue runs the request off the caller's thread, and Retrofit on Android delivers
        // callbacks on the main thread, which setValue requires.
        ApiClient.getInstance().getApiService().checkMobileRequest(query).enqueue(new Callback<CheckMobileResponseModel>() {
            @Override
            public void onResponse(Call<CheckMobileResponseModel> call, Response<CheckMobileResponseModel> response) {
                if (response.isSuccessful()) {
                    checkMobileResult.setValue(response.body());
                } else {
                    // A non-2xx reply reports the HTTP reason phrase, while a network or parse
                    // failure reports the generic string resource instead.
                    errorMessage.setValue(response.message());
                }
            }

            @Override
            public void onFailure(Call<CheckMobileResponseModel> call, Throwable t) {
                errorStringId.setValue(R.string.something_error);
            }
        });
    }

    /** Asks whether a mobile number is registered before a password reset: the same check, isForgot "true". */
    public void forgotPassword(String appVersion, String deviceId, String mobile, String referralCode, String isForgot) {
        checkMobile(appVersion, deviceId, mobile, referralCode, isForgot);
    }
}
