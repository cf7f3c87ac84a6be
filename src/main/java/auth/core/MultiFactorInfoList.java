/*
 * Parcelable wrapper around a list of phone multi-factor entries, written as typed list field 1
 * and rebuilt by MultiFactorInfoListCreator.
 */
package auth.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.ArrayList;
import java.util.List;

@SafeParcelable.Class(creator = "MultiFactorInfoListCreator")
public final class MultiFactorInfoList extends AbstractSafeParcelable {

    public static final Parcelable.Creator<MultiFactorInfoList> CREATOR = new MultiFactorInfoListCreator();

    @SafeParcelable.Field(getter = "getPhoneMultiFactorInfoList", id = 1)
    public final List phoneMultiFactorInfos;

    @SafeParcelable.Constructor
    public MultiFactorInfoList(@SafeParcelable.Param(id = 1) List phoneMultiFactorInfos) {

        // A null list, which the creator passes when field 1 is absent from the parcel, becomes an
        // empty list, so the field is never null.
        if (phoneMultiFactorInfos == null) {

            phoneMultiFactorInfos = new ArrayList();
        }

        this.phoneMultiFactorInfos = phoneMultiFactorInfos;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {

        int position = SafeParcelWriter.beginObjectHeader(parcel);

        // Field id 1 here must match the case that MultiFactorInfoListCreator reads into the list.
        SafeParcelWriter.writeTypedList(parcel, 1, phoneMultiFactorInfos, false);

        SafeParcelWriter.finishObjectHeader(parcel, position);
    }
}
