/*
 * Checks the new password form of ForgotPasswordChangeActivity on a click. When every check
 * passes, it sends the mobile number, new password, app version and device id to the
 * forgot-password API. The first failing check picks the one message passed to showMessage. A
 * valid form instead shows the loading dialog and queues the call with a ViewModelResponseCallback
 * built on the activity's view model.
 */
package app.screens;

import android.view.View;
import android.widget.EditText;

import com.games.rngames.R;
import com.games.rngames.model.responseModel.GeneralResponseModel;
import com.games.rngames.view.activity.ForgotPasswordChangeActivity;

import auth.ReferralViewModel;
import auth.ViewModelResponseCallback;
import app.common.AppUtils;
import app.common.LoadingDialog;
import app.network.ApiClient;

import java.util.HashMap;

import retrofit2.Call;

public final class ForgotPasswordChangeClickListener implements View.OnClickListener {
    public final ForgotPasswordChangeActivity activity;

    public ForgotPasswordChangeClickListener(ForgotPasswordChangeActivity forgotPasswordChangeActivity) {
        this.activity = forgotPasswordChangeActivity;
    }

    @Override
    public final void onClick(View view) {
        String message;
        if ("".equals(activity.mobile)) {
            message = "Mobile number not found.";
        } else {
            String password = ((EditText) activity.findViewById(R.id.edtPassword)).getText().toString();
            String confirmPassword = ((EditText) activity.findViewById(R.id.edtConfirmPassword)).getText().toString();
            if ("".equals(password)) {
                message = "Please enter password.";
            } else if (password.length() < 6) {
                message = "Password must be atleast 6.";
            } else if ("".equals(confirmPassword)) {
                message = "Please enter confirm password.";
            } else {
                // The comparison is exact and case-sensitive, so "Secret1" against "secret1" falls
                // through to the mismatch message.
                if (password.equals(confirmPassword)) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("appVersion", AppUtils.getInstance(activity).getAppVersion());
                    map.put("deviceId", AppUtils.getInstance(activity).getAndroidId());
                    map.put("mobile", activity.mobile);
                    map.put("password", password);
                    // The dialog stays open after this method returns; each ForgotPasswordChange
                    // observer in this package dismisses it when it receives a value.
                    LoadingDialog.getInstance(activity).show();
                    ReferralViewModel viewModel = activity.getViewModel();
                    Call<GeneralResponseModel> call = ApiClient.getInstance().getApiService().forgotPassword(map);
                    call.enqueue(new ViewModelResponseCallback(viewModel));
                    // Returning here skips showMessage, because a queued request has no message to
                    // show.
                    return;
                }
                message = "Password and Confirm Password does not match.";
            }
        }
        activity.showMessage(message);
    }
}
