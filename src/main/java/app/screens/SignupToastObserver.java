/*
 * Observer for SignupActivity that shows each received string as a short toast after closing the
 * loading dialog. It follows the same steps as SignupMessageResIdObserver, without the resource
 * lookup.
 */
package app.screens;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.games.rngames.view.activity.SignupActivity;

import app.common.LoadingDialog;

public class SignupToastObserver implements Observer<String> {
    public final SignupActivity activity;

    public SignupToastObserver(final SignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(final String message) {
        // dismissing loading dialog
        LoadingDialog.getInstance(activity).dismiss();

        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
