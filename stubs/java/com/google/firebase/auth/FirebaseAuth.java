// Stand-in for Firebase Auth (not served): phone sign-in with the codes PhoneAuthProvider sent, each usable once; the signed-in user kept in memory.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;
import com.google.firebase.internal.api.FirebaseNoSignedInUserException;

import java.util.HashMap;
import java.util.Map;

import auth.core.GetTokenResultFactory;
import auth.model.AuthCredential;
import auth.model.AuthUser;
import auth.model.StsTokenResponse;

public class FirebaseAuth {
    public static FirebaseAuth instance = null;

    public final FirebaseApp app;
    /** The code sent for each verification id that is not used yet. */
    public final Map<String, String> sentCodes = new HashMap<>();
    public AuthUser currentUser;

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

    /** Makes user the signed-in user; the callers have already stored response on it. */
    public static void updateCurrentUser(FirebaseAuth auth, AuthUser user, StsTokenResponse response, boolean notifyIdToken, boolean notifyAuthState) {
        auth.currentUser = user;
    }

    /** Signs the current user out. */
    public void signOut() {
        currentUser = null;
    }

    /** The signed-in user's ID token with its claims; fails when nobody is signed in. */
    public Task<GetTokenResult> getAccessToken(boolean forceRefresh) {
        if (currentUser == null) {
            return Tasks.forException(new FirebaseNoSignedInUserException("Please sign in before trying to get a token."));
        }
        return Tasks.forResult(GetTokenResultFactory.createTokenResult(currentUser.getStsToken().accessToken));
    }
}
