/*
 * Rebuilds a PlayGamesAuthCredential from a SafeParcelable payload. It reads the header for the
 * end position, loops over the fields until that point, and builds the credential from the
 * collected code.
 */
package auth.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads field 1, the serverAuthCode; unknown ids are skipped.
 */
public final class PlayGamesAuthCredentialCreator implements Parcelable.Creator<PlayGamesAuthCredential> {
    @Override
    public PlayGamesAuthCredential createFromParcel(Parcel parcel) {
        // The returned end bounds the loop, so fields belonging to a following object are never
        // consumed.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String serverAuthCode = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) == 1) {
                serverAuthCode = SafeParcelReader.createString(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // This fails if the last field's declared size does not land exactly on end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // If field 1 is absent, serverAuthCode is passed as null.
        return new PlayGamesAuthCredential(serverAuthCode);
    }

    @Override
    public PlayGamesAuthCredential[] newArray(int size) {
        return new PlayGamesAuthCredential[size];
    }
}
