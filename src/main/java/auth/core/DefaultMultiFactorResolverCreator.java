/*
 * Rebuilds a DefaultMultiFactorResolver from a safe-parcel. It reads field headers until the
 * object's end offset and maps ids 1 to 6 to the phone factor infos, the session, the app name,
 * the first-factor credential, the user and the TOTP factor infos. Any other id is skipped, and a
 * field absent from the parcel stays null.
 */
package auth.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

import auth.model.FirstFactorCredential;
import auth.model.PhoneMultiFactorInfo;
import auth.model.TotpMultiFactorInfo;

public final class DefaultMultiFactorResolverCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the absolute end position of this object's payload. The loop stops there so it
        // does not consume fields that belong to whatever follows in the parcel.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList phoneMultiFactorInfos = null;
        PhoneMultiFactorSession session = null;
        String appName = null;
        FirstFactorCredential credential = null;
        ResolverUser user = null;
        ArrayList totpMultiFactorInfos = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    phoneMultiFactorInfos = SafeParcelReader.createTypedList(parcel, header, PhoneMultiFactorInfo.CREATOR);
                    break;
                case 2:
                    session = SafeParcelReader.createParcelable(parcel, header, PhoneMultiFactorSession.CREATOR);
                    break;
                case 3:
                    appName = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    credential = SafeParcelReader.createParcelable(parcel, header, FirstFactorCredential.CREATOR);
                    break;
                case 5:
                    user = SafeParcelReader.createParcelable(parcel, header, ResolverUser.CREATOR);
                    break;
                case 6:
                    totpMultiFactorInfos = SafeParcelReader.createTypedList(parcel, header, TotpMultiFactorInfo.CREATOR);
                    break;
                default:
                    // The header's size is used to step over an unrecognised id, so extra fields
                    // do not break reading.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if the read position is not exactly the end offset, so a field length that does
        // not match the payload fails instead of yielding a resolver.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new DefaultMultiFactorResolver(phoneMultiFactorInfos, session, appName, credential, user, totpMultiFactorInfos);
    }

    @Override
    public final Object[] newArray(int size) {
        // Elements of the new array start as null.
        return new DefaultMultiFactorResolver[size];
    }
}
