/*
 * Checks the mobile field when clicked. A field that FieldCheck.textEquals matches against the
 * empty string gets a "required" prompt. A length of exactly 10 characters starts the
 * forgot-password request, and any other length gets an "invalid" prompt.
 */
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
        EditText editText = activity.findViewById(R.id.edtMobile);
        // When FieldCheck.textEquals returns true for the field, a prompt is shown and no request is sent.
        if (FieldCheck.textEquals(editText, "")) {
            Toast.makeText(activity, "Mobile is required!", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the character count is checked. For example, 9 characters fall through to "Enter
        // valid Mobile!".
        if (editText.getText().toString().length() == 10) {
            // The number is kept on the activity before the request, and the loading dialog is
            // shown before the view model call starts.
            activity.mobile = editText.getText().toString();
            LoadingDialog.getInstance(activity).show();
            activity.viewModel.forgotPassword(AppUtils.getInstance(activity).getAppVersion(),
                    AppUtils.getInstance(activity).getAndroidId(), activity.mobile,
                    "", "true");
            return;
        }
        Toast.makeText(activity, "Enter valid Mobile!", Toast.LENGTH_SHORT).show();
    }
}
