/*
 * Holds what a second-factor sign-in needs and writes it to a safe parcel. writeToParcel opens an
 * object header, writes each field under a fixed id from 1 to 6, then closes the header.
 * DefaultMultiFactorResolverCreator, which CREATOR points to, reads the same ids back.
 */
package auth.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

import auth.model.FirstFactorCredential;

/**
 * What a sign-in that needs a second factor leaves to resolve it: the enrolled phone and TOTP
 * factors, the session, the app name, the first-factor credential and the user. The field ids
 * match DefaultMultiFactorResolverCreator.
 */
public final class DefaultMultiFactorResolver extends AbstractSafeParcelable {

    /**
     * Android finds a Parcelable's static field named CREATOR when it reads the object back from a
     * parcel.
     */
    public static final Parcelable.Creator<DefaultMultiFactorResolver> CREATOR = new DefaultMultiFactorResolverCreator();

    /**
     * These are raw Lists; the creator fills them with PhoneMultiFactorInfo items, and the other
     * list with TotpMultiFactorInfo items.
     */
    public final List phoneMultiFactorInfos;
    public final PhoneMultiFactorSession session;
    public final String appName;
    public final FirstFactorCredential credential;
    public final ResolverUser user;
    public final List totpMultiFactorInfos;

    public DefaultMultiFactorResolver(List phoneMultiFactorInfos, PhoneMultiFactorSession session, String appName,
            FirstFactorCredential credential, ResolverUser user, List totpMultiFactorInfos) {
        this.phoneMultiFactorInfos = phoneMultiFactorInfos;
        this.session = session;
        this.appName = appName;
        this.credential = credential;
        this.user = user;
        this.totpMultiFactorInfos = totpMultiFactorInfos;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // With the last argument false, a null value writes nothing, so that field is absent from
        // the parcel and reads back as null.
        SafeParcelWriter.writeTypedList(parcel, 1, phoneMultiFactorInfos, false);
        SafeParcelWriter.writeParcelable(parcel, 2, session, flags, false);
        SafeParcelWriter.writeString(parcel, 3, appName, false);
        SafeParcelWriter.writeParcelable(parcel, 4, credential, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 5, user, flags, false);
        SafeParcelWriter.writeTypedList(parcel, 6, totpMultiFactorInfos, false);
        // Closing the header records the object's length, which the reader uses as its end offset.
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
