/*
 * Parcelable credential holding one server auth code. The constructor rejects a null or empty
 * code, copy re-runs that check for the new instance, and writeToParcel writes the code as field 1
 * between the object header calls, matching the parameter id the creator uses.
 */
package auth.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * The credential class for use with Play Games sign in.
 */
@SafeParcelable.Class(creator = "PlayGamesAuthCredentialCreator")
public class PlayGamesAuthCredential
        extends AuthCredential {

    public static final Parcelable.Creator<PlayGamesAuthCredential> CREATOR =
            new PlayGamesAuthCredentialCreator();

    @SafeParcelable.Field(id = 1, getter = "getServerAuthCode")
    public final String serverAuthCode;

    /**
     * Field and parameter id 1 must stay aligned, since they map the parcel slot back to this
     * argument.
     */
    @SafeParcelable.Constructor
    public PlayGamesAuthCredential(@SafeParcelable.Param(id = 1) String serverAuthCode) {
        this.serverAuthCode = Preconditions.checkNotEmpty(serverAuthCode);
    }

    @Override
    public AuthCredential copy() {
        return new PlayGamesAuthCredential(serverAuthCode);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int valuesToEmbed = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, serverAuthCode, false);
        SafeParcelWriter.finishObjectHeader(dest, valuesToEmbed);
    }
}
