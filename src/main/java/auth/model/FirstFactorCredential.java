package auth.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * The sign-in credential a multi-factor resolver holds for the first factor. The app reads none of
 * its fields, so it carries only its parcel header; fields from another writer are skipped.
 */
public final class FirstFactorCredential extends AbstractSafeParcelable {

    public static final Parcelable.Creator<FirstFactorCredential> CREATOR = new Parcelable.Creator<FirstFactorCredential>() {
        @Override
        public FirstFactorCredential createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                SafeParcelReader.skipUnknownField(parcel, SafeParcelReader.readHeader(parcel));
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new FirstFactorCredential();
        }

        @Override
        public FirstFactorCredential[] newArray(int size) {
            return new FirstFactorCredential[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}
