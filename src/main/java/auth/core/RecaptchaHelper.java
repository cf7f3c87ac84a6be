package auth.core;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.GenericIdpActivity;

import auth.model.MissingActivityException;

/**
 * Firebase Auth's reCAPTCHA step of app verification (log tag "r0"). The check runs in
 * GenericIdpActivity, which answers with a local broadcast carrying the token.
 */
public final class RecaptchaHelper {
    public static final RecaptchaHelper INSTANCE = new RecaptchaHelper();

    /** The Play Integrity producer project of the last verification. */
    public String projectNumber;

    /**
     * The check needs an Activity to show its page, so without one the task fails with
     * MissingActivityException. A status saved before a process death is dropped, as this check
     * replaces it. The task completes with the token the check broadcasts.
     */
    public void attempt(FirebaseAuth auth, ProcessDeathStatusStore store, Activity activity, TaskCompletionSource source) {
        if (activity == null) {
            source.setException(new MissingActivityException());
            return;
        }
        store.clearState(activity);
        BroadcastReceiverHolder holder = BroadcastReceiverHolder.instance;
        holder.receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                BroadcastReceiverHolder.unregister(context);
                source.trySetResult(new AppVerificationResult(null, intent.getStringExtra("com.google.firebase.auth.internal.RECAPTCHA_TOKEN"), null));
            }
        };
        holder.registered = true;
        LocalBroadcastManager.getInstance(activity).registerReceiver(holder.receiver, new IntentFilter("com.google.firebase.auth.ACTION_RECEIVE_FIREBASE_AUTH_INTENT"));
        Log.i("r0", "Starting the reCAPTCHA check");
        activity.startActivity(new Intent("com.google.firebase.auth.internal.ACTION_SHOW_RECAPTCHA").setClass(activity, GenericIdpActivity.class));
    }
}
