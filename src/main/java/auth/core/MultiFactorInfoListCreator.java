/*
 * Rebuilds a MultiFactorInfoList from a parcel by walking field headers up to the object's end
 * position.
 */
package auth.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

import auth.model.PhoneMultiFactorInfo;

public final class MultiFactorInfoListCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {

        int position = SafeParcelReader.validateObjectHeader(parcel);

        ArrayList<PhoneMultiFactorInfo> list = null;

        // Each header gives a field id: id 1 is read as a list of PhoneMultiFactorInfo, and any
        // other id is skipped.
        while (parcel.dataPosition() < position) {

            int header = SafeParcelReader.readHeader(parcel);

            switch (SafeParcelReader.getFieldId(header)) {

                case 1:

                    list = SafeParcelReader.createTypedList(parcel, header, PhoneMultiFactorInfo.CREATOR);

                    break;

                default:

                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        // Fails unless reading stopped exactly at the object's end position.
        SafeParcelReader.ensureAtEnd(parcel, position);

        return new MultiFactorInfoList(list);
    }

    @Override
    public final Object[] newArray(int size) {

        return new MultiFactorInfoList[size];
    }
}
