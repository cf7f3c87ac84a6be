package app.common;

import android.content.Context;
import android.widget.Toast;

import auth.model.v_2;
import auth.model.x_2;
import auth.model.y;

public class VerificationCallbacks extends y {

    public final Context context;
    public final PhoneAuthHelper.AuthResultCallback callback;

    public VerificationCallbacks(Context context, PhoneAuthHelper.AuthResultCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void c(v_2 credential) {

        Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void d(q4.f_2 e) {
        // A failure only shows its message, and the callback is not notified here.
        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void b(String verificationId, x_2 token) {
        // The verification id and the token's string form are handed over through onError, not
        // onResult.
        callback.onError(verificationId,String.valueOf(token));
    }
}
