/*
 * Receives the Firebase phone-verification state changes started by PhoneAuthHelper. The code-sent
 * event goes on to the AuthResultCallback, while automatic completion and failure are shown only
 * as toasts.
 */
package app.common;

import android.content.Context;
import android.widget.Toast;

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

public class VerificationCallbacks extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {

    public final Context context;
    public final PhoneAuthHelper.AuthResultCallback callback;

    public VerificationCallbacks(Context context, PhoneAuthHelper.AuthResultCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onVerificationCompleted(PhoneAuthCredential credential) {

        // Shows a toast with empty text; the callback is not called and the credential is not
        // passed on from here.
        Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onVerificationFailed(FirebaseException e) {
        // The caller learns of the failure only through this toast of the message; onResult is not
        // called.
        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
        // The verification id and the token's string form are handed over through onCodeSent, not
        // onResult.
        callback.onCodeSent(verificationId,String.valueOf(token));
    }
}
