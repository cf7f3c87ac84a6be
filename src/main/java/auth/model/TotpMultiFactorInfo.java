/*
 * Holds one enrolled TOTP second factor: three plain values and a nested TotpInfo. It writes them
 * under field ids 1 to 4, and CREATOR reads them back with the same ids.
 */
package auth.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * An enrolled TOTP second factor. The field ids match TotpMultiFactorInfoCreator.
 */
public final class TotpMultiFactorInfo extends AbstractSafeParcelable {

    public static final Parcelable.Creator<TotpMultiFactorInfo> CREATOR = new TotpMultiFactorInfoCreator();

    public final String uid;
    public final String displayName;
    public final long enrollmentTimestamp;
    public final TotpInfo totpInfo;

    public TotpMultiFactorInfo(String uid, String displayName, long enrollmentTimestamp, TotpInfo totpInfo) {
        this.uid = uid;
        this.displayName = displayName;
        this.enrollmentTimestamp = enrollmentTimestamp;
        this.totpInfo = totpInfo;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The returned position must go to finishObjectHeader after the last field, which then
        // fills in the payload length.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, uid, false);
        SafeParcelWriter.writeString(parcel, 2, displayName, false);
        SafeParcelWriter.writeLong(parcel, 3, enrollmentTimestamp);
        // The nested TotpInfo is written as its own header-framed object inside field 4; with the
        // last argument false, a null totpInfo leaves field 4 out entirely.
        SafeParcelWriter.writeParcelable(parcel, 4, totpInfo, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
