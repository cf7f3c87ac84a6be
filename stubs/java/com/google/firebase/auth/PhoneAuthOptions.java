// Stand-in for Firebase Auth's PhoneAuthOptions: what a phone number verification is started with.
package com.google.firebase.auth;

import android.app.Activity;

import java.util.concurrent.Executor;

public class PhoneAuthOptions {
    public final FirebaseAuth auth;
    public final Long timeout;
    public final PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;
    public final Executor executor;
    public final String phoneNumber;
    public final Activity activity;
    public final PhoneAuthProvider.ForceResendingToken forceResendingToken;
    public final Object multiFactorSession;
    public final Object multiFactorHint;
    public final boolean requireSmsValidation;

    /**
     * Unlike Firebase Auth, which makes these options through PhoneAuthOptions.Builder, this stub
     * takes every option straight through a public constructor and checks none of them.
     */
    public PhoneAuthOptions(FirebaseAuth auth, Long timeout, PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks,
                            Executor executor, String phoneNumber, Activity activity,
                            PhoneAuthProvider.ForceResendingToken forceResendingToken, Object multiFactorSession,
                            Object multiFactorHint, boolean requireSmsValidation) {
        this.auth = auth;
        this.timeout = timeout;
        this.callbacks = callbacks;
        this.executor = executor;
        this.phoneNumber = phoneNumber;
        this.activity = activity;
        this.forceResendingToken = forceResendingToken;
        this.multiFactorSession = multiFactorSession;
        this.multiFactorHint = multiFactorHint;
        this.requireSmsValidation = requireSmsValidation;
    }
}
