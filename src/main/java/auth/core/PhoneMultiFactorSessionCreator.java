/*
 * Reads a PhoneMultiFactorSession back from a safe-parcel by walking field headers up to the
 * object's end offset. Id 1 is the ID token, 2 the pending credential and 3 the phone factor list;
 * any other id is skipped by its size.
 */
package auth.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

import auth.model.PhoneMultiFactorInfo;

public final class PhoneMultiFactorSessionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String idToken = null;
        String pendingCredential = null;
        ArrayList phoneMultiFactorInfos = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                idToken = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 2) {
                pendingCredential = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                phoneMultiFactorInfos = SafeParcelReader.createTypedList(parcel, header, PhoneMultiFactorInfo.CREATOR);
            }
        }
        // Throws unless the position is exactly the end offset, which catches field lengths that
        // do not match the payload.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PhoneMultiFactorSession(idToken, pendingCredential, phoneMultiFactorInfos);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PhoneMultiFactorSession[size];
    }
}
