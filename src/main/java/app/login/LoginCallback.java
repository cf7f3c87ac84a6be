/*
 * Retrofit callback for the user-details request. When the HTTP reply succeeds with status
 * "success", it copies the user's fields into PreferenceStore and replaces the presenter's
 * activity with MainActivity. Any other status shows the server message as a toast. HTTP errors
 * and transport failures become an ErrorResponseModel handed to presenter.showError.
 */
package app.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import app.common.LoadingDialog;

import com.games.rngames.model.ErrorResponseModel;
import com.games.rngames.model.responseModel.userDetails.UserDetailsResponseModel;
import com.games.rngames.view.activity.MainActivity;

import contract.LoginContract;
import presenter.LoginPresenter;
import app.prefs.PreferenceStore;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the user-details reply. The presenter must be a LoginPresenter, or the cast throws
 * ClassCastException.
 */
public class LoginCallback implements Callback<UserDetailsResponseModel> {

    /**
     * Only the success path casts this to LoginPresenter to reach its view. Both error paths use
     * just the listener interface.
     */
    public final LoginContract.LoginResultListener presenter;

    public LoginCallback(final LoginInteractor interactor,
                         final LoginContract.LoginResultListener presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<UserDetailsResponseModel> call, Response<UserDetailsResponseModel> response) {
        if (response.isSuccessful()) {
            UserDetailsResponseModel model = response.body();
            LoginPresenter loginPresenter = (LoginPresenter) presenter;
            // Dismissed before the status is checked, so the dialog closes for both the
            // stored-login and toast outcomes.
            LoadingDialog.getInstance(loginPresenter.view).dismiss();
            Activity activity = loginPresenter.view;
            // The status match ignores case, so "SUCCESS" also counts.
            if (model.getStatus().equalsIgnoreCase("success")) {
                PreferenceStore.putString(activity, "token", model.getUserDetail().getToken());
                PreferenceStore.putString(activity, "userId", model.getUserDetail().getId());
                PreferenceStore.putString(activity, "userMobile", model.getUserDetail().getMobile());
                PreferenceStore.putString(activity, "userName", model.getUserDetail().getUserName());
                // amounts are stored without their fractional part
                PreferenceStore.putString(activity, "totalAmount", model.getUserDetail().getTotalAmount().split("\\.")[0]);
                PreferenceStore.putString(activity, "amount", model.getUserDetail().getWallet().split("\\.")[0]);
                PreferenceStore.putString(activity, "referralCode", model.getUserDetail().getReferralCode());
                PreferenceStore.putString(activity, "contactNumberGame", model.getUserDetail().getContactNumberGame());
                // Finishing after starting MainActivity removes the login screen from the back
                // stack.
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            } else {
                Toast.makeText(activity, model.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            //show error
            final ErrorResponseModel model = new ErrorResponseModel();
            // Stores the HTTP reason phrase and the status code as decimal text, so 404 becomes
            // "404".
            model.setMessage(response.message());
            model.setCode(Integer.toString(response.code()));
            presenter.showError(model);
        }
    }

    @Override
    public void onFailure(Call<UserDetailsResponseModel> call, Throwable t) {
        //show error
        final ErrorResponseModel model = new ErrorResponseModel();
        // No code is set on this path, and the message is null when the throwable has none.
        model.setMessage(t.getMessage());
        presenter.showError(model);
    }

}
