package auth.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

import auth.model.EnrollmentInfo;
import auth.model.PhoneMultiFactorInfo;
import auth.model.TotpMultiFactorInfo;

public final class EnrollmentResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The loop below reads fields until this end offset, whatever order the writer used for
        // the field ids.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList arrayList = null;
        PhoneMultiFactorSession phoneMultiFactorSession = null;
        String str = null;
        EnrollmentInfo enrollmentInfo = null;
        ExtraInfo extraInfo = null;
        ArrayList arrayList2 = null;
        // Any id never seen stays null, so every argument to the constructor below may be null.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    arrayList = SafeParcelReader.createTypedList(parcel, header, PhoneMultiFactorInfo.CREATOR);
                    break;
                case 2:
                    phoneMultiFactorSession = SafeParcelReader.createParcelable(parcel, header, PhoneMultiFactorSession.CREATOR);
                    break;
                case 3:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    enrollmentInfo = SafeParcelReader.createParcelable(parcel, header, EnrollmentInfo.CREATOR);
                    break;
                case 5:
                    extraInfo = SafeParcelReader.createParcelable(parcel, header, ExtraInfo.CREATOR);
                    break;
                case 6:
                    arrayList2 = SafeParcelReader.createTypedList(parcel, header, TotpMultiFactorInfo.CREATOR);
                    break;
                // Unknown ids are skipped rather than rejected, so a writer may add fields this
                // reader does not know.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading went past the object's declared end, rather than returning a partly
        // read object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new BaseFragment(arrayList, phoneMultiFactorSession, str, enrollmentInfo, extraInfo, arrayList2);
    }

    @Override
    public final Object[] newArray(int i) {
        // The array type matches the object built by createFromParcel.
        return new BaseFragment[i];
    }
}
