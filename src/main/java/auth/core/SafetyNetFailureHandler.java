package auth.core;

import android.app.Activity;
import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * On SafetyNet failure, logs and hands the same auth, flow handler, activity and completion source
 * to the fallback path.
 */
public final class SafetyNetFailureHandler implements OnFailureListener {

    public final RecaptchaHelper handler;

    public final FirebaseAuth auth;

    public final ProcessDeathStatusStore flowHandler;

    public final Activity activity;

    public final TaskCompletionSource listener;

    @Override
    public final void onFailure(Exception exception) {

        RecaptchaHelper helper = RecaptchaHelper.INSTANCE;

        // String.valueOf keeps a null message from breaking concat; it logs as "null".
        Log.e("r0", "Problem retrieving SafetyNet Token: ".concat(String.valueOf(exception.getMessage())));

        handler.attempt(auth, flowHandler, activity, listener);
    }

    public SafetyNetFailureHandler(RecaptchaHelper handler, FirebaseAuth auth, ProcessDeathStatusStore flowHandler, Activity activity, TaskCompletionSource listener) {

        this.handler = handler;

        this.auth = auth;

        this.flowHandler = flowHandler;

        this.activity = activity;

        this.listener = listener;

    }
}
