/*
 * Rebuilds a DefaultAdditionalUserInfo from a safe parcel. Tagged fields are read until the
 * object's declared end: id 1 is the provider id, id 2 the raw user info text and id 3 the
 * new-user flag. An absent field keeps null or false.
 */
package auth.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads the fields DefaultAdditionalUserInfo.writeToParcel writes, through its checking
 * constructor; unknown ids are skipped.
 */
public final class DefaultAdditionalUserInfoCreator implements Parcelable.Creator<DefaultAdditionalUserInfo> {
    @Override
    public DefaultAdditionalUserInfo createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String providerId = null;
        String rawUserInfo = null;
        boolean newUser = false;
        // Fields are matched by id, not by position, so the order the writer used does not matter.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                providerId = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 2) {
                rawUserInfo = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 3) {
                newUser = SafeParcelReader.readBoolean(parcel, header);
            } else {
                // Skipping uses the length in the header, so the next loop pass starts on the next
                // field's header.
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws if reading went past the declared end, so no partly read object is returned.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new DefaultAdditionalUserInfo(providerId, rawUserInfo, newUser);
    }

    @Override
    public DefaultAdditionalUserInfo[] newArray(int size) {
        return new DefaultAdditionalUserInfo[size];
    }
}
