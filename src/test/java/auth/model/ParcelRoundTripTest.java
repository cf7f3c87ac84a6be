/*
 * Checks that the auth model objects survive being written to an Android Parcel and read back
 * through their CREATOR. Each test builds a value and passes it through roundTrip, which writes,
 * rewinds and reads one Parcel. It then compares the read-back fields as lists, so a single
 * assertion covers all of them. assertPhone is shared by the multi-factor checks, which find phone
 * entries nested in lists, sessions and resolvers.
 */
package auth.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import auth.core.DefaultAdditionalUserInfo;
import auth.core.DefaultMultiFactorResolver;
import auth.core.MultiFactorInfoList;
import auth.core.PhoneMultiFactorSession;
import auth.core.ResolverUser;

@RunWith(RobolectricTestRunner.class)
public class ParcelRoundTripTest {

    /**
     * The rewind to position 0 is needed because writing leaves the position at the end of the
     * data. Without it, reading would start past everything written.
     */
    static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    /**
     * The cast throws if the entry read back is not a PhoneMultiFactorInfo, so a wrong subtype
     * shows up as an error rather than a field mismatch.
     */
    static void assertPhone(PhoneMultiFactorInfo expected, Object actual) {
        PhoneMultiFactorInfo phone = (PhoneMultiFactorInfo) actual;
        assertEquals(Arrays.asList(expected.uid, expected.displayName, expected.enrollmentTimestamp, expected.phoneNumber),
                Arrays.asList(phone.uid, phone.displayName, phone.enrollmentTimestamp, phone.phoneNumber));
    }

    @Test
    public void credentialsReadBackEqual() {
        // The null password is included so that the writer and the reader must agree on how a
        // missing string is marked.
        EmailAuthCredential email = roundTrip(new EmailAuthCredential("a@b.in", null, "https://link", "state", true), EmailAuthCredential.CREATOR);
        assertEquals(Arrays.asList("a@b.in", null, "https://link", "state", true),
                Arrays.asList(email.email, email.password, email.signInLink, email.cachedState, email.forLinking));
        TwitterAuthCredential twitter = roundTrip(new TwitterAuthCredential("tok", "sec"), TwitterAuthCredential.CREATOR);
        // Joining the two fields with a separator checks both at once and catches them being read
        // back in swapped order.
        assertEquals("tok|sec", twitter.token + "|" + twitter.secret);
        assertEquals("fb", roundTrip(new FacebookAuthCredential("fb"), FacebookAuthCredential.CREATOR).accessToken);
        assertEquals("code", roundTrip(new PlayGamesAuthCredential("code"), PlayGamesAuthCredential.CREATOR).serverAuthCode);

        DefaultAdditionalUserInfo info = roundTrip(new DefaultAdditionalUserInfo("phone", "{\"name\":\"Asha\"}", true), DefaultAdditionalUserInfo.CREATOR);
        assertEquals(Arrays.asList("phone", "{\"name\":\"Asha\"}", true), Arrays.asList(info.providerId, info.rawUserInfo, info.newUser));
    }

    @Test
    public void multiFactorObjectsReadBackEqual() {
        PhoneMultiFactorInfo phone = new PhoneMultiFactorInfo("f1", "Work", 1700000000000L, "+919876543210");
        MultiFactorInfoList list = roundTrip(new MultiFactorInfoList(Collections.singletonList(phone)), MultiFactorInfoList.CREATOR);
        assertEquals(1, list.phoneMultiFactorInfos.size());
        assertPhone(phone, list.phoneMultiFactorInfos.get(0));
        // After a round trip, a list built from null comes back empty rather than null.
        assertTrue(roundTrip(new MultiFactorInfoList(null), MultiFactorInfoList.CREATOR).phoneMultiFactorInfos.isEmpty());

        PhoneMultiFactorSession session = new PhoneMultiFactorSession("id-token", null, Collections.singletonList(phone));
        TotpMultiFactorInfo totp = new TotpMultiFactorInfo("f2", "App", 1700000001000L, new TotpInfo());
        // The resolver nests parcelables: phone entries both directly and inside the session, plus
        // a credential, a user and TOTP entries. If any nested reader consumed a different number
        // of bytes than its writer wrote, every later field would be misread.
        DefaultMultiFactorResolver resolver = roundTrip(new DefaultMultiFactorResolver(Collections.singletonList(phone), session, "[DEFAULT]",
                new FirstFactorCredential(), new ResolverUser(), Collections.singletonList(totp)), DefaultMultiFactorResolver.CREATOR);
        assertPhone(phone, resolver.phoneMultiFactorInfos.get(0));
        assertEquals("id-token", resolver.session.idToken);
        assertNull(resolver.session.pendingCredential);
        assertPhone(phone, resolver.session.phoneMultiFactorInfos.get(0));
        assertEquals("[DEFAULT]", resolver.appName);
        assertNotNull(resolver.credential);
        assertNotNull(resolver.user);
        // The TOTP entry is cast before its fields are read. Its TotpInfo is built with no
        // arguments, so only its presence is checked.
        TotpMultiFactorInfo totpBack = (TotpMultiFactorInfo) resolver.totpMultiFactorInfos.get(0);
        assertEquals(Arrays.asList("f2", "App", 1700000001000L), Arrays.asList(totpBack.uid, totpBack.displayName, totpBack.enrollmentTimestamp));
        assertNotNull(totpBack.totpInfo);
    }
}
