/*
 * Observer for SignupActivity that receives a string resource id, closes the loading dialog and
 * shows the resolved text as a short toast.
 */
package app.screens;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.games.rngames.view.activity.SignupActivity;

import app.common.LoadingDialog;

public class SignupMessageResIdObserver implements Observer<Integer> {
    public final SignupActivity activity;

    public SignupMessageResIdObserver(final SignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(final Integer messageResId) {
        // dismissing loading dialog
        LoadingDialog.getInstance(activity).dismiss();

        // The Integer is unboxed for getString, so the observed value must be a non-null, valid
        // resource id.
        final String message = activity.getString(messageResId);
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
