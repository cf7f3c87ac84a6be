/*
 * Reads the PhoneMultiFactorInfo fields back out of a SafeParcelable payload by dispatching on
 * each field id, then builds the object from the collected values.
 */
package auth.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * As a raw Creator, its methods return Object, so callers must cast the result to
 * PhoneMultiFactorInfo.
 */
public final class PhoneMultiFactorInfoCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    String uid = null;
    String displayName = null;
    String phoneNumber = null;
    // A payload without field 3 leaves the timestamp at 0, and missing string fields stay null.
    long enrollmentTimestamp = 0;
    int end = SafeParcelReader.validateObjectHeader(parcel);
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(header);
      if (fieldId == 1) {
          uid = SafeParcelReader.createString(parcel, header);
      } else if (fieldId == 2) {
          displayName = SafeParcelReader.createString(parcel, header);
      } else if (fieldId == 3) {
          enrollmentTimestamp = SafeParcelReader.readLong(parcel, header);
      } else {
          // Any id other than 1 to 4 is skipped by its encoded size, so a payload with extra
          // fields from a newer writer still parses.
          if (fieldId != 4) {
              SafeParcelReader.skipUnknownField(parcel, header);
          } else {
              phoneNumber = SafeParcelReader.createString(parcel, header);
          }
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new PhoneMultiFactorInfo(uid, displayName, enrollmentTimestamp, phoneNumber);
  }

  @Override
  public final Object[] newArray(int size) {
    return new PhoneMultiFactorInfo[size];
  }
}
