package app.screens;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.bid.FieldCheck;
import app.common.AppUtils;
import app.common.LoadingDialog;
import com.games.rngames.R;
import com.games.rngames.view.activity.ForgotPasswordActivity;

public final class ForgotPasswordClickListener implements View.OnClickListener {
    public final ForgotPasswordActivity activity;

    public ForgotPasswordClickListener(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String str;
        ForgotPasswordActivity forgotPasswordActivity = this.activity;
        EditText editText = (EditText) forgotPasswordActivity.findViewById(R.id.edtMobile);
        // When FieldCheck.textEquals returns true for the field, a prompt is shown and no request is sent.
        if (FieldCheck.textEquals(editText, "")) {
            str = "Mobile is required!";
            Toast.makeText(forgotPasswordActivity, str, Toast.LENGTH_SHORT).show();
            return;
        }
        // Exactly 10 characters are required, so 9 or 11 characters show "Enter valid Mobile!".
        // The number is stored on the activity and the loading dialog is shown before the request.
        if (editText.getText().toString().length() == 10) {
            forgotPasswordActivity.mobile = editText.getText().toString();
            LoadingDialog.getInstance(forgotPasswordActivity).show();
            forgotPasswordActivity.viewModel.forgotPassword(AppUtils.getInstance(forgotPasswordActivity).getAppVersion(),
                    AppUtils.getInstance(forgotPasswordActivity).getAndroidId(), forgotPasswordActivity.mobile,
                    "", "true");
            return;
        }
        str = "Enter valid Mobile!";
        Toast.makeText(forgotPasswordActivity, str, Toast.LENGTH_SHORT).show();
    }
}
