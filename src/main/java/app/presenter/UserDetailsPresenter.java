package app.presenter;

import android.widget.Toast;

import app.common.AppUtils;
import app.common.LoadingIndicator;
import app.contract.UserDetailsContract;
import app.login.UserDetailsCallback;
import app.login.UserDetailsInteractor;
import app.network.ApiClient;
import com.games.rngames.model.OnDestroyResponseModel;
import com.games.rngames.model.requestModel.CommonRequestModel;

/** Loads the stored user's details for a LoadingIndicator and tells its listener the outcome. */
public class UserDetailsPresenter implements UserDetailsContract.UserDetailsListener {
    public final UserDetailsInteractor interactor;
    public final LoadingIndicator indicator;

    public UserDetailsPresenter(UserDetailsInteractor interactor, LoadingIndicator indicator) {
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
    public void onError(OnDestroyResponseModel model) {
        indicator.stopLoading();
        Toast.makeText(indicator.context, model.getMessage(), Toast.LENGTH_SHORT).show();
        indicator.listener.onConfirm(false);
    }
}
