package auth.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class MultiFactorParcelCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    String firstString = null;
    String secondString = null;
    TotpInfo totpInfo = null;
    long longValue = 0;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(header);
      if (fieldId == 1) {
          firstString = SafeParcelReader.createString(parcel, header);
      } else if (fieldId == 2) {
          secondString = SafeParcelReader.createString(parcel, header);
      } else if (fieldId != 3) {
          if (fieldId != 4) {
              SafeParcelReader.skipUnknownField(parcel, header);
          } else {
              totpInfo = SafeParcelReader.createParcelable(parcel, header, TotpInfo.CREATOR);
          }
      } else {
          longValue = SafeParcelReader.readLong(parcel, header);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new MultiFactorCredential(firstString, secondString, longValue, totpInfo);
  }

  @Override
  public final Object[] newArray(int i) {
    return new MultiFactorCredential[i];
  }
}
