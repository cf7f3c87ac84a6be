/*
 * Parcelable holder of a provider id, a raw user info string and a new-user flag, written with
 * SafeParcelWriter under field ids 1 to 3, which DefaultAdditionalUserInfoCreator reads back.
 */
package auth.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "DefaultAdditionalUserInfoCreator")
public final class DefaultAdditionalUserInfo implements SafeParcelable {

    public static final Parcelable.Creator<DefaultAdditionalUserInfo> CREATOR = new DefaultAdditionalUserInfoCreator();

    @SafeParcelable.Field(getter = "getProviderId", id = 1)
    public final String providerId;

    @SafeParcelable.Field(getter = "getRawUserInfo", id = 2)
    public final String rawUserInfo;

    @SafeParcelable.Field(getter = "isNewUser", id = 3)
    public final boolean newUser;

    @SafeParcelable.Constructor
    public DefaultAdditionalUserInfo(@SafeParcelable.Param(id = 1) String providerId, @SafeParcelable.Param(id = 2) String rawUserInfo, @SafeParcelable.Param(id = 3) boolean newUser) {

        Preconditions.checkNotEmpty(providerId);

        Preconditions.checkNotEmpty(rawUserInfo);

        this.providerId = providerId;

        this.rawUserInfo = rawUserInfo;

        TokenClaimsParser.validate(rawUserInfo);

        this.newUser = newUser;
    }

    /**
     * Leaves providerId and rawUserInfo null and skips validation.
     */
    public DefaultAdditionalUserInfo(boolean newUser) {

        this.newUser = newUser;

        this.rawUserInfo = null;

        this.providerId = null;
    }

    @Override
    public final int describeContents() {

        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {

        int position = SafeParcelWriter.beginObjectHeader(parcel);

        // With writeNull false a null string is left out of the parcel, so instances from the
        // boolean-only constructor carry only field 3.
        SafeParcelWriter.writeString(parcel, 1, providerId, false);

        SafeParcelWriter.writeString(parcel, 2, rawUserInfo, false);

        SafeParcelWriter.writeBoolean(parcel, 3, newUser);

        SafeParcelWriter.finishObjectHeader(parcel, position);
    }
}
