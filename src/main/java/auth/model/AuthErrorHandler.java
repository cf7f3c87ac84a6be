/*
 * Auth callback pair bound to one FirebaseAuth instance: a token result is attached to the user
 * and passed to FirebaseAuth.updateCurrentUser, while a failure status carrying one of four
 * specific codes signs the user out.
 */
package auth.model;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import androidx.annotation.VisibleForTesting;
import com.google.firebase.auth.FirebaseAuth;

import auth.core.ResultCallback;
import auth.core.StatusCallback;

@VisibleForTesting
public final class AuthErrorHandler
        implements ResultCallback, StatusCallback {

    public final FirebaseAuth auth;

    public AuthErrorHandler(FirebaseAuth auth) {
        this.auth = auth;
    }

    @Override
    public final void onResult(StsTokenResponse response,
                               AuthUser authUser) {
        Preconditions.checkNotNull(response);
        Preconditions.checkNotNull(authUser);
        authUser.setStsToken(response);
        // Differs from SignInCallback only in passing true as the last flag.
        FirebaseAuth.updateCurrentUser(auth, authUser, response, true, true);
    }

    @Override
    public final void onResult(Status status) {
        // Any other status code is ignored and the sign-in state is left as it is.
        if (status.getStatusCode() == 17011
                || status.getStatusCode() == 17021
                || status.getStatusCode() == 17005
                || status.getStatusCode() == 17091) {
            auth.signOut();
        }
    }
}
