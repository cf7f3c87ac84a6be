/*
 * Parcelable credential wrapping one access token from a third-party sign-in. The token must be
 * non-empty, copy builds a new instance through the same check, and writeToParcel stores the token
 * as field 1 inside a SafeParcel object header.
 */
package auth.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * The credential class for use with Facebook sign in.
 */
@SafeParcelable.Class(creator = "FacebookAuthCredentialCreator")
public class FacebookAuthCredential extends AuthCredential {

    public static final Parcelable.Creator<FacebookAuthCredential> CREATOR =
            new FacebookAuthCredentialCreator();

    @SafeParcelable.Field(id = 1, getter = "getAccessToken")
    public final String accessToken;

    @SafeParcelable.Constructor
    public FacebookAuthCredential(@SafeParcelable.Param(id = 1) String accessToken) {
        this.accessToken = Preconditions.checkNotEmpty(accessToken);
    }

    @Override
    public AuthCredential copy() {
        return new FacebookAuthCredential(accessToken);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The returned header position lets finishObjectHeader go back and write the object's
        // final length.
        int valuesToEmbed = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, accessToken, false);
        SafeParcelWriter.finishObjectHeader(dest, valuesToEmbed);
    }
}
