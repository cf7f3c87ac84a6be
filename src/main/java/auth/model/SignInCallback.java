/*
 * Sign-in result callback: it checks that both arguments are non-null, stores the token on the
 * user, then makes that user current through FirebaseAuth.updateCurrentUser with the final flag
 * false, unlike AuthErrorHandler.
 */
package auth.model;

import com.google.android.gms.common.internal.Preconditions;
import androidx.annotation.VisibleForTesting;
import com.google.firebase.auth.FirebaseAuth;

import auth.core.ResultCallback;

@VisibleForTesting
public class SignInCallback implements ResultCallback {

    public final FirebaseAuth auth;

    public SignInCallback(FirebaseAuth auth) {
        this.auth = auth;
    }

    @Override
    public final void onResult(
            StsTokenResponse response, AuthUser user) {
        Preconditions.checkNotNull(response);
        Preconditions.checkNotNull(user);
        user.setStsToken(response);
        FirebaseAuth.updateCurrentUser(auth, user, response, true, false);
    }
}
