package auth.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CredentialParcelCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    String firstString = null;
    String secondString = null;
    String fourthString = null;
    long longValue = 0;
    int end = SafeParcelReader.validateObjectHeader(parcel);
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(header);
      if (fieldId == 1) {
          firstString = SafeParcelReader.createString(parcel, header);
      } else if (fieldId == 2) {
          secondString = SafeParcelReader.createString(parcel, header);
      } else if (fieldId == 3) {
          longValue = SafeParcelReader.readLong(parcel, header);
      } else {
          if (fieldId != 4) {
              SafeParcelReader.skipUnknownField(parcel, header);
          } else {
              fourthString = SafeParcelReader.createString(parcel, header);
          }
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new PhoneAuthCredential(firstString, secondString, longValue, fourthString);
  }

  @Override
  public final Object[] newArray(int i) {
    return new PhoneAuthCredential[i];
  }
}
