/*
 * Turns the completion of a Firebase sign-in task into a boolean for an AuthResultCallback, and on
 * failure also shows the exception as a short toast.
 */
package app.common;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

public class SmsAuthCompleteListener implements OnCompleteListener<AuthResult> {

    public final PhoneAuthHelper.AuthResultCallback callback;
    public final Context context;

    public SmsAuthCompleteListener(PhoneAuthHelper.AuthResultCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            callback.onResult(true);
        } else {
            callback.onResult(false);
            // The toast uses the exception's toString, so it shows the class name along with the
            // message.
            Toast.makeText(context, task.getException().toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
