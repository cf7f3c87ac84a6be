// Stand-in for Firebase Auth (firebase-auth is not served): phone sign-in. It keeps the code sent for each
// verification id; a phone credential signs in only with its own id's code, once.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;

import java.util.HashMap;
import java.util.Map;

import auth.model.AuthCredential;

public class FirebaseAuth {
    public static FirebaseAuth instance = null;

    public final FirebaseApp app;
    /** The code sent for each verification id that is not used yet. */
    public final Map<String, String> sentCodes = new HashMap<>();

    public FirebaseAuth(FirebaseApp app) {
        this.app = app;
    }

    public static FirebaseAuth getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static synchronized FirebaseAuth getInstance(FirebaseApp app) {
        if (instance == null) {
            instance = new FirebaseAuth(app);
        }
        return instance;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        PhoneAuthCredential phoneCredential = (PhoneAuthCredential) credential;
        String code = sentCodes.get(phoneCredential.verificationId);
        if (code == null || !code.equals(phoneCredential.smsCode)) {
            return Tasks.forException(new FirebaseException("The verification code from SMS is invalid."));
        }
        sentCodes.remove(phoneCredential.verificationId);
        return Tasks.forResult(new AuthResult() {
        });
    }
}
