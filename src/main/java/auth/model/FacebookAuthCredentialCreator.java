/*
 * Rebuilds a FacebookAuthCredential from a SafeParcelable payload. It reads the object header to
 * learn where the payload ends, walks the fields up to that point, and builds the credential from
 * whatever token it found.
 */
package auth.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads field 1, the accessToken; unknown ids are skipped.
 */
public final class FacebookAuthCredentialCreator implements Parcelable.Creator<FacebookAuthCredential> {
    @Override
    public FacebookAuthCredential createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the position just past this object's payload, and the loop
        // below stops there so it never reads into data that follows the object.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String accessToken = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) == 1) {
                accessToken = SafeParcelReader.createString(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // ensureAtEnd checks that reading stopped exactly at the end; a field whose size overruns
        // the payload fails here.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // When field 1 never appears, the credential is built with a null token.
        return new FacebookAuthCredential(accessToken);
    }

    @Override
    public FacebookAuthCredential[] newArray(int size) {
        return new FacebookAuthCredential[size];
    }
}
