package auth.core;

import android.app.Activity;
import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;

import h3.OnFailureListener;
import h3.TaskCompletionSource;

/**
 * On SafetyNet failure, logs and hands the same auth, flow handler, activity and completion source
 * to the fallback path.
 */
public final class SafetyNetFailureHandler implements OnFailureListener {

    public final RecaptchaHelper handler;

    public final FirebaseAuth auth;

    public final AuthFlowHandler flowHandler;

    public final Activity activity;

    public final TaskCompletionSource listener;

    @Override
    public final void onFailure(Exception exception) {

        RecaptchaHelper helper = RecaptchaHelper.instance;

        // String.valueOf keeps a null message from breaking concat; it logs as "null".
        Log.e("r0", "Problem retrieving SafetyNet Token: ".concat(String.valueOf(exception.getMessage())));

        handler.startFallback(auth, flowHandler, activity, listener);
    }

    public SafetyNetFailureHandler(RecaptchaHelper handler, FirebaseAuth auth, AuthFlowHandler flowHandler, Activity activity, TaskCompletionSource listener) {

        this.handler = handler;

        this.auth = auth;

        this.flowHandler = flowHandler;

        this.activity = activity;

        this.listener = listener;

    }
}
