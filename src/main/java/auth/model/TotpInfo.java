package auth.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * The TOTP details of a TOTP second factor. The app reads none of its fields, so it carries only
 * its parcel header; fields from another writer are skipped.
 */
public final class TotpInfo extends AbstractSafeParcelable {

    public static final Parcelable.Creator<TotpInfo> CREATOR = new Parcelable.Creator<TotpInfo>() {
        @Override
        public TotpInfo createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                SafeParcelReader.skipUnknownField(parcel, SafeParcelReader.readHeader(parcel));
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new TotpInfo();
        }

        @Override
        public TotpInfo[] newArray(int size) {
            return new TotpInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}
