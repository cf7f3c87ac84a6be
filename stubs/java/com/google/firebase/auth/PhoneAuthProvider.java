// Stand-in for Firebase Auth's PhoneAuthProvider: a new id and random six-digit code per verification, the code logged (tag PhoneAuthProvider).
package com.google.firebase.auth;

import android.util.Log;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.UUID;

public class PhoneAuthProvider {
    public static final String TAG = "PhoneAuthProvider";
    public static final SecureRandom random = new SecureRandom();

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        String verificationId = UUID.randomUUID().toString();
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        options.auth.sentCodes.put(verificationId, code);
        Log.i(TAG, "SMS to " + options.phoneNumber + ": your verification code is " + code);
        options.executor.execute(() -> options.callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /** What a verification reports: a code sent, an instant verification, or a failure. */
    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }

    /** Lets a later verification of the same number resend the code. */
    public static class ForceResendingToken {
    }
}
