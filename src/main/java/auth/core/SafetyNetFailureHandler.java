/*
 * Failure listener that, when a SafetyNet token request fails, falls back to
 * RecaptchaHelper.attempt using values captured at construction.
 */
package auth.core;

import android.app.Activity;
import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * On SafetyNet failure, logs and hands the same auth, process death helper, activity and
 * completion source to the fallback path.
 */
public final class SafetyNetFailureHandler implements OnFailureListener {

    public final RecaptchaHelper recaptcha;

    public final FirebaseAuth auth;

    public final ProcessDeathStatusStore processDeathHelper;

    public final Activity activity;

    public final TaskCompletionSource completionSource;

    @Override
    public final void onFailure(Exception exception) {

        // String.valueOf turns a null message into the text "null", so concat never receives null.
        Log.e("r0", "Problem retrieving SafetyNet Token: ".concat(String.valueOf(exception.getMessage())));

        // This handler never completes completionSource itself; it only passes it on to attempt.
        recaptcha.attempt(auth, processDeathHelper, activity, completionSource);
    }

    /**
     * Nothing is checked here; a null recaptcha surfaces only when onFailure runs.
     */
    public SafetyNetFailureHandler(RecaptchaHelper recaptcha, FirebaseAuth auth, ProcessDeathStatusStore processDeathHelper, Activity activity, TaskCompletionSource completionSource) {

        this.recaptcha = recaptcha;

        this.auth = auth;

        this.processDeathHelper = processDeathHelper;

        this.activity = activity;

        this.completionSource = completionSource;

    }
}
