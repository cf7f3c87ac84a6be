/*
 * Reads the TotpMultiFactorInfo fields from a SafeParcelable payload, including the nested
 * TotpInfo, dispatching on each field id, then builds the object.
 */
package auth.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Its methods return Object because the Creator is raw, so callers cast the result.
 */
public final class TotpMultiFactorInfoCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    String uid = null;
    String displayName = null;
    TotpInfo totpInfo = null;
    // If field 3 is missing, the timestamp stays 0; missing strings and the nested object stay
    // null.
    long enrollmentTimestamp = 0;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(header);
      if (fieldId == 1) {
          uid = SafeParcelReader.createString(parcel, header);
      } else if (fieldId == 2) {
          displayName = SafeParcelReader.createString(parcel, header);
      } else if (fieldId != 3) {
          if (fieldId != 4) {
              SafeParcelReader.skipUnknownField(parcel, header);
          } else {
              // createParcelable reads the nested payload with TotpInfo.CREATOR, which skips every
              // field inside it and returns an empty TotpInfo.
              totpInfo = SafeParcelReader.createParcelable(parcel, header, TotpInfo.CREATOR);
          }
      } else {
          enrollmentTimestamp = SafeParcelReader.readLong(parcel, header);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new TotpMultiFactorInfo(uid, displayName, enrollmentTimestamp, totpInfo);
  }

  @Override
  public final Object[] newArray(int size) {
    return new TotpMultiFactorInfo[size];
  }
}
