/*
 * Abstract parcelable user model that subclasses fill in with identity, tokens, provider data and
 * MFA info. AuthErrorHandler and SignInCallback call setStsToken on it to attach a fresh token
 * before handing the user to FirebaseAuth.updateCurrentUser.
 */
package auth.model;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.List;

import auth.core.AuthToken;

public abstract class AuthUser extends AbstractSafeParcelable
        implements UserInfo {

    public abstract String getEmailAddress();

    public abstract String getUid();

    public abstract AuthToken getAuthToken();

    public abstract StsTokenResponse getStsToken();

    public abstract void setStsToken(StsTokenResponse item);

    public abstract boolean isAnonymous();

    public abstract AuthUser detachCopy();

    public abstract AuthUser withProviders(List providers);

    public abstract List<? extends UserInfo> getProviderData();

    public abstract String getRefreshToken();

    public abstract String getTenantId();

    public abstract List getMfaInfo();

    public abstract void setMfaInfo(List mfaInfos);

}
