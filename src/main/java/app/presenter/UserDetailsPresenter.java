package app.presenter;

import android.widget.Toast;

import app.common.AppUtils;
import app.common.UserDetailsLoader;
import app.contract.UserDetailsContract;
import app.login.UserDetailsCallback;
import app.login.UserDetailsInteractor;
import app.network.ApiClient;
import com.games.rngames.model.ErrorResponseModel;
import com.games.rngames.model.requestModel.CommonRequestModel;

/** Loads the stored user's details for a UserDetailsLoader and tells its listener the outcome. */
public class UserDetailsPresenter implements UserDetailsContract.UserDetailsListener {
    public final UserDetailsInteractor interactor;
    public final UserDetailsLoader indicator;

    public UserDetailsPresenter(UserDetailsInteractor interactor, UserDetailsLoader indicator) {
        this.interactor = interactor;
        this.indicator = indicator;
    }

    public void loadUserDetails(String userId, String token) {
        CommonRequestModel model = new CommonRequestModel();
        model.setUserId(userId);
        model.setToken(token);
        model.setAppVersion(AppUtils.getInstance(indicator.context).getAppVersion());
        model.setDeviceId(AppUtils.getInstance(indicator.context).getAndroidId());
        ApiClient.getInstance().getApiService().getUserDetails(model)
                .enqueue(new UserDetailsCallback(interactor, this));
    }

    @Override
    public void onError(ErrorResponseModel model) {
        indicator.stopLoading();
        Toast.makeText(indicator.context, model.getMessage(), Toast.LENGTH_SHORT).show();
        indicator.listener.onConfirm(false);
    }
}
