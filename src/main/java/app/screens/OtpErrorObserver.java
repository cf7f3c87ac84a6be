/*
 * LiveData observer for the OTP screen that receives a string resource id, dismisses the
 * activity's loading dialog, then shows the resolved text as a short toast.
 */
package app.screens;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.common.LoadingDialog;

import com.games.rngames.view.activity.VerifyOtpActivity;

public class OtpErrorObserver implements Observer<Integer> {

    public final VerifyOtpActivity activity;

    public OtpErrorObserver(VerifyOtpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Integer messageId) {
        LoadingDialog.getInstance(activity).dismiss();
        Toast.makeText(activity, activity.getString(messageId), Toast.LENGTH_SHORT).show();
    }
}
