/*
 * Parcelable email credential holding an address plus either a password or a sign-in link, with
 * optional cached state and a linking flag. The constructor enforces both rules, copy goes back
 * through it, and writeToParcel writes the five fields under the same ids the constructor
 * parameters use so the creator can rebuild an instance.
 */
package auth.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * The credential class for email and password authentication.
 */
@SafeParcelable.Class(creator = "EmailAuthCredentialCreator")
public class EmailAuthCredential extends AuthCredential {

    /**
     * Used to recreate instances from a Parcel; the ids it reads must match those written in
     * writeToParcel.
     */
    public static final Parcelable.Creator<EmailAuthCredential> CREATOR =
            new EmailAuthCredentialCreator();

    @SafeParcelable.Field(id = 1, getter = "getEmail")
    public final String email;

    @SafeParcelable.Field(id = 2, getter = "getPassword")
    public String password;

    @SafeParcelable.Field(id = 3, getter = "getSignInLink")
    public final String signInLink;

    @SafeParcelable.Field(id = 4, getter = "getCachedState")
    public String cachedState;

    @SafeParcelable.Field(id = 5, getter = "isForLinking")
    public boolean forLinking;

    @SafeParcelable.Constructor
    public EmailAuthCredential(
            @SafeParcelable.Param(id = 1) String email,
            @SafeParcelable.Param(id = 2) String password,
            @SafeParcelable.Param(id = 3) String signInLink,
            @SafeParcelable.Param(id = 4) String cachedState,
            @SafeParcelable.Param(id = 5) boolean forLinking) {
        // checkNotEmpty rejects a null or empty address.
        this.email = Preconditions.checkNotEmpty(email);
        if (!TextUtils.isEmpty(password) || !TextUtils.isEmpty(signInLink)) {
            this.password = password;
        } else {
            throw new IllegalArgumentException(
                    "Cannot create an EmailAuthCredential without a password or emailLink.");
        }
        this.signInLink = signInLink;
        this.cachedState = cachedState;
        this.forLinking = forLinking;
    }

    @Override
    public AuthCredential copy() {
        return new EmailAuthCredential(email, password, signInLink, cachedState, forLinking);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int valuesToEmbed = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, email, false);
        // Null strings are skipped rather than written, because writeNull is false.
        SafeParcelWriter.writeString(dest, 2, password, false);
        SafeParcelWriter.writeString(dest, 3, signInLink, false);
        SafeParcelWriter.writeString(dest, 4, cachedState, false);
        SafeParcelWriter.writeBoolean(dest, 5, forLinking);
        SafeParcelWriter.finishObjectHeader(dest, valuesToEmbed);
    }

}
