/*
 * LiveData observer for the OTP screen that takes a ready message string, dismisses the activity's
 * loading dialog and shows that message as a short toast, with no resource lookup.
 */
package app.screens;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.common.LoadingDialog;

import com.games.rngames.view.activity.VerifyOtpActivity;

public class OtpMessageObserver implements Observer<String> {
    public final VerifyOtpActivity activity;

    public OtpMessageObserver(VerifyOtpActivity activity){
        this.activity = activity;
    }

    @Override
    public void onChanged(String message) {
        LoadingDialog.getInstance(activity).dismiss();
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
