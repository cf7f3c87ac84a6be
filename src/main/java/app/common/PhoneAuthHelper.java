/*
 * Starts Firebase phone-number SMS verification by building PhoneAuthOptions directly from the
 * default FirebaseAuth, a 60-second auto-retrieval timeout, the main-thread executor and a
 * VerificationCallbacks that forwards to the caller's AuthResultCallback. Nothing is returned; the
 * outcome arrives later through those callbacks.
 */
package app.common;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class PhoneAuthHelper {

    // builds and validates the phone auth options by hand, then starts verification
    public static void startSmsVerification(
            Context context,
            String phoneNumber,
            AuthResultCallback callback) {

        FirebaseAuth instance = FirebaseAuth.getInstance(FirebaseApp.getInstance());
        TimeUnit unit = TimeUnit.SECONDS;
        // The context must be an Activity, or a ClassCastException is thrown before any check
        // runs.
        Activity activity = (Activity) context;
        VerificationCallbacks callbacks = new VerificationCallbacks(context, callback);
        FirebaseAuth auth = Preconditions.checkNotNull(instance);
        // Converting seconds to seconds leaves 60, which passes the 0 to 120 range check below.
        Long timeout = unit.convert(60L, unit);
        Preconditions.checkNotNull(auth, "FirebaseAuth instance cannot be null");
        Preconditions.checkNotNull(timeout, "You must specify an auto-retrieval timeout; please call #setTimeout()");
        Preconditions.checkNotNull(callbacks,
                "You must specify callbacks on your PhoneAuthOptions. Please call #setCallbacks()");
        Executor executor = TaskExecutors.MAIN_THREAD;
        // A timeout outside 0 to 120 seconds stops the call with an IllegalArgumentException.
        if (timeout < 0L || timeout > 120L) {
            throw new IllegalArgumentException("We only support 0-120 seconds for sms-auto-retrieval timeout");
        }
        // An empty phone number is rejected here, before any request is made.
        Preconditions.checkNotEmpty(phoneNumber,
                "The given phoneNumber is empty. Please set a non-empty phone number with #setPhoneNumber()");
        Preconditions.checkArgument(true, "You cannot require sms validation without setting a multi-factor session.");
        Preconditions.checkArgument(true, "A phoneMultiFactorInfo must be set for second factor sign-in.");
        PhoneAuthOptions phoneOptions = new PhoneAuthOptions(auth, timeout, callbacks, executor, phoneNumber, activity, null, null, null, false);
        Preconditions.checkNotNull(phoneOptions);
        // Verification runs asynchronously, and its events arrive on the main thread through the
        // callbacks.
        PhoneAuthProvider.verifyPhoneNumber(phoneOptions);
    }

    /**
     * onResult receives the sign-in outcome from SmsAuthCompleteListener, and onCodeSent receives
     * the verification id and the token's string form from VerificationCallbacks.
     */
    public interface AuthResultCallback{
        void onResult(Boolean isSuccess);
        void onCodeSent(String verificationId,String token);
    }




}
