/*
 * Builds the login request body and sends it through the shared ApiClient. LoginCallback receives
 * the reply together with the interactor and this presenter. showError ends the loading state that
 * LoginActivity began.
 */
package presenter;

import android.widget.Toast;

import com.games.rngames.model.ErrorResponseModel;
import com.games.rngames.view.activity.LoginActivity;

import java.util.HashMap;

import app.common.AppUtils;
import app.common.LoadingDialog;
import app.login.LoginCallback;
import app.login.LoginInteractor;
import app.network.ApiClient;
import app.prefs.PreferenceStore;
import contract.LoginContract;

/** Sends the login screen's user name and password with the stored push token; LoginCallback handles the reply. */
public class LoginPresenter implements LoginContract.LoginResultListener {
    public final LoginInteractor interactor;
    public final LoginActivity view;

    public LoginPresenter(LoginInteractor interactor, LoginActivity view) {
        this.interactor = interactor;
        this.view = view;
    }

    public void login(String userName, String password) {
        // The body holds five string fields; firebaseId is whatever token the preferences hold at
        // the moment of the click.
        HashMap<String, String> body = new HashMap<>();
        body.put("appVersion", AppUtils.getInstance(view).getAppVersion());
        body.put("deviceId", AppUtils.getInstance(view).getAndroidId());
        body.put("userName", userName);
        body.put("password", password);
        body.put("firebaseId", PreferenceStore.getFirebaseId(view));
        // The request is enqueued and runs asynchronously, so login returns before any reply
        // arrives.
        ApiClient.getInstance().getApiService().getLogin(body).enqueue(new LoginCallback(interactor, this));
    }

    @Override
    public void showError(ErrorResponseModel model) {
        // Dismisses the dialog that LoginActivity showed before calling login.
        LoadingDialog.getInstance(view).dismiss();
        Toast.makeText(view, model.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
