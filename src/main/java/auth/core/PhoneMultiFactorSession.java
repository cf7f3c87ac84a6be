/*
 * Parcelable holder for a multi-factor session: an ID token, a pending credential and a list of
 * phone factor infos. writeToParcel writes them as safe-parcel fields 1 to 3 inside one object
 * header, and PhoneMultiFactorSessionCreator reads the same ids back. Field ids must therefore
 * stay in step between writer and reader.
 */
package auth.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.List;

@SafeParcelable.Class(creator = "DefaultMultiFactorSessionCreator")
public final class PhoneMultiFactorSession extends AbstractSafeParcelable {
    /**
     * Other readers, such as field 2 of the resolver creator, also rebuild sessions through this
     * creator.
     */
    public static final Parcelable.Creator<PhoneMultiFactorSession> CREATOR = new PhoneMultiFactorSessionCreator();
    @SafeParcelable.Field(getter = "getIdToken", id = 1)
    public String idToken;
    @SafeParcelable.Field(getter = "getPendingCredential", id = 2)
    public String pendingCredential;
    @SafeParcelable.Field(getter = "getPhoneMultiFactorInfoList", id = 3)
    public List phoneMultiFactorInfos;

    /**
     * Leaves all three fields null.
     */
    public PhoneMultiFactorSession() {
    }

    @SafeParcelable.Constructor
    public PhoneMultiFactorSession(@SafeParcelable.Param(id = 1) String idToken, @SafeParcelable.Param(id = 2) String pendingCredential,
            @SafeParcelable.Param(id = 3) List phoneMultiFactorInfos) {
        this.idToken = idToken;
        this.pendingCredential = pendingCredential;
        this.phoneMultiFactorInfos = phoneMultiFactorInfos;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Reserves a header whose length finishObjectHeader patches in later, so the two calls
        // must enclose every field write.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // With false, a null value is left out of the parcel rather than written, so the reader
        // keeps that field null.
        SafeParcelWriter.writeString(parcel, 1, this.idToken, false);
        SafeParcelWriter.writeString(parcel, 2, this.pendingCredential, false);
        // The reader builds each element with PhoneMultiFactorInfo.CREATOR, so the elements must be
        // of that type.
        SafeParcelWriter.writeTypedList(parcel, 3, this.phoneMultiFactorInfos, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
