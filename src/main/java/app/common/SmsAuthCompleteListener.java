package app.common;

import android.content.Context;
import android.widget.Toast;

import h3.d_2;
import h3.i_2;

public class SmsAuthCompleteListener implements d_2<Object> {

    public final PhoneAuthHelper.AuthResultCallback callback;
    public final Context context;

    public SmsAuthCompleteListener(PhoneAuthHelper.AuthResultCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onComplete(i_2<Object> task) {
        // The callback gets exactly one result, true on success and false otherwise.
        if (task.q()) {
            callback.onResult(true);
        } else {
            callback.onResult(false);
            // The toast is shown only after the callback has been told false.
            Toast.makeText(context, task.l().toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
