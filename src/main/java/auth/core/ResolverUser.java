package auth.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * The user a multi-factor resolver re-authenticates. The app reads none of its fields, so it
 * carries only its parcel header; fields from another writer are skipped.
 */
public final class ResolverUser extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ResolverUser> CREATOR = new Parcelable.Creator<ResolverUser>() {
        @Override
        public ResolverUser createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                SafeParcelReader.skipUnknownField(parcel, SafeParcelReader.readHeader(parcel));
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new ResolverUser();
        }

        @Override
        public ResolverUser[] newArray(int size) {
            return new ResolverUser[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}
