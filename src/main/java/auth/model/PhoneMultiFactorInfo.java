/*
 * Holds one enrolled phone second factor as four final values. It writes them into a
 * SafeParcelable payload under field ids 1 to 4, and CREATOR reads them back with the same ids.
 */
package auth.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * An enrolled phone second factor. The field ids match PhoneMultiFactorInfoCreator.
 */
public final class PhoneMultiFactorInfo extends AbstractSafeParcelable {

    public static final Parcelable.Creator<PhoneMultiFactorInfo> CREATOR = new PhoneMultiFactorInfoCreator();

    public final String uid;
    public final String displayName;
    public final long enrollmentTimestamp;
    public final String phoneNumber;

    public PhoneMultiFactorInfo(String uid, String displayName, long enrollmentTimestamp, String phoneNumber) {
        this.uid = uid;
        this.displayName = displayName;
        this.enrollmentTimestamp = enrollmentTimestamp;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader reserves a size slot and returns its position; finishObjectHeader
        // needs that exact value to fill in the payload length once all fields are written.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // With the last argument false, a null string is left out rather than written as a null
        // field, so a reader sees no field 1 and keeps its own default of null.
        SafeParcelWriter.writeString(parcel, 1, uid, false);
        SafeParcelWriter.writeString(parcel, 2, displayName, false);
        SafeParcelWriter.writeLong(parcel, 3, enrollmentTimestamp);
        SafeParcelWriter.writeString(parcel, 4, phoneNumber, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
