/*
 * Parcelable credential holding a token and secret pair, both required to be non-empty. copy
 * rebuilds through the constructor with the same checks, and writeToParcel stores the token as
 * field 1 and the secret as field 2 inside one object header.
 */
package auth.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * The credential class for use with Twitter sign in.
 */
@SafeParcelable.Class(creator = "TwitterAuthCredentialCreator")
public class TwitterAuthCredential
        extends AuthCredential {

    public static final Parcelable.Creator<TwitterAuthCredential> CREATOR =
            new TwitterAuthCredentialCreator();

    @SafeParcelable.Field(id = 1, getter = "getToken")
    public final String token;

    @SafeParcelable.Field(id = 2, getter = "getSecret")
    public final String secret;

    @SafeParcelable.Constructor
    public TwitterAuthCredential(
            @SafeParcelable.Param(id = 1) String token,
            @SafeParcelable.Param(id = 2) String secret) {
        // Each value is checked on its own, so a non-empty token with an empty secret still throws
        // on the second check.
        this.token = Preconditions.checkNotEmpty(token);
        this.secret = Preconditions.checkNotEmpty(secret);
    }

    @Override
    public AuthCredential copy() {
        return new TwitterAuthCredential(token, secret);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int valuesToEmbed = SafeParcelWriter.beginObjectHeader(dest);
        // Ids 1 and 2 mirror the Field and Param annotations above.
        SafeParcelWriter.writeString(dest, 1, token, false);
        SafeParcelWriter.writeString(dest, 2, secret, false);
        SafeParcelWriter.finishObjectHeader(dest, valuesToEmbed);
    }
}
