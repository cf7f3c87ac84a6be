/*
 * Requests the user's details and reports a failure to the loader. loadUserDetails builds the
 * request from the given user id and token, adds the app version and Android ID read through
 * AppUtils with the loader's context, and enqueues it with a UserDetailsCallback. onError stops
 * the loader's loading state, toasts the server message and tells the loader's listener false.
 */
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
    public final UserDetailsLoader loader;

    public UserDetailsPresenter(UserDetailsInteractor interactor, UserDetailsLoader loader) {
        this.interactor = interactor;
        this.loader = loader;
    }

    public void loadUserDetails(String userId, String token) {
        CommonRequestModel model = new CommonRequestModel();
        model.setUserId(userId);
        model.setToken(token);
        // Both lookups read loader.context, so the loader must be non-null when this runs.
        model.setAppVersion(AppUtils.getInstance(loader.context).getAppVersion());
        model.setDeviceId(AppUtils.getInstance(loader.context).getAndroidId());
        ApiClient.getInstance().getApiService().getUserDetails(model)
                .enqueue(new UserDetailsCallback(interactor, this));
    }

    @Override
    public void onError(ErrorResponseModel model) {
        loader.stopLoading();
        Toast.makeText(loader.context, model.getMessage(), Toast.LENGTH_SHORT).show();
        // The listener hears false only after loading has stopped and the message is shown.
        loader.listener.onConfirm(false);
    }
}
