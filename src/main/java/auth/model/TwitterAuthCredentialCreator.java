/*
 * Rebuilds a TwitterAuthCredential from a SafeParcelable payload. It reads the header for the end
 * position, collects the two string fields in a loop, and then constructs the credential.
 */
package auth.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads field 1, the token, and field 2, the secret; unknown ids are skipped.
 */
public final class TwitterAuthCredentialCreator implements Parcelable.Creator<TwitterAuthCredential> {
    @Override
    public TwitterAuthCredential createFromParcel(Parcel parcel) {
        // The end position returned here is the loop bound; reading past it would take bytes from
        // the next object in the parcel.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String token = null;
        String secret = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                token = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 2) {
                secret = SafeParcelReader.createString(parcel, header);
            } else {
                // Ids other than 1 and 2 are skipped by their encoded length, so extra fields do
                // not break parsing.
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Either value is null if its field was not in the payload.
        return new TwitterAuthCredential(token, secret);
    }

    @Override
    public TwitterAuthCredential[] newArray(int size) {
        return new TwitterAuthCredential[size];
    }
}
