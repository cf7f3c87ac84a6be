/*
 * Checks two parts of the auth token handling: GetTokenResultFactory turning a JWT string into a
 * GetTokenResult, and the retry backoff in TokenRefresher. jwt builds a token from a fixed header,
 * the given claims and a fixed third segment. The refresh test calls RefreshFailureListener
 * directly, then reads the refresher's backoff, its next expiry and whether its handler still
 * holds the refresh task.
 */
package auth.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ComponentCallbacks2;
import android.util.Base64;

import com.google.android.gms.common.api.internal.BackgroundDetector;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseNetworkException;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.auth.GetTokenResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class TokenTest {

    static String jwt(String claims) {
        // JWT segments are URL-safe Base64 without padding or line breaks.
        int flags = Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP;
        return Base64.encodeToString("{\"alg\":\"RS256\"}".getBytes(StandardCharsets.UTF_8), flags) + "."
                + Base64.encodeToString(claims.getBytes(StandardCharsets.UTF_8), flags) + ".c2ln";
    }

    @Test
    public void jwtBecomesTokenResultWithClaims() {
        String token = jwt("{\"sub\":\"u1\",\"exp\":2000000000,\"iat\":1999996400,\"firebase\":{\"sign_in_provider\":\"phone\"}}");
        GetTokenResult result = GetTokenResultFactory.createTokenResult(token);
        assertEquals(token, result.getToken());
        assertEquals("u1", result.getClaims().get("sub"));
        // exp is returned as given, in seconds.
        assertEquals(2000000000L, result.getExpirationTimestamp());
        assertEquals("phone", result.getSignInProvider());

        // A string that is not a JWT still gives a result holding the raw token, with no claims,
        // instead of throwing.
        GetTokenResult broken = GetTokenResultFactory.createTokenResult("not-a-jwt");
        assertEquals("not-a-jwt", broken.getToken());
        assertTrue(broken.getClaims().isEmpty());
        // Claims that are a JSON array rather than an object also give an empty map.
        assertTrue(GetTokenResultFactory.createTokenResult(jwt("[1]")).getClaims().isEmpty());
    }

    @Test
    public void refreshBacksOffOnNetworkFailuresAndStopsInBackground() {
        FirebaseApp app = FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(),
                new FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("p").build(), "refresh");
        TokenRefresher refresher = new BackgroundRefreshManager(app).refresher;
        RefreshFailureListener listener = new RefreshFailureListener(refresher.refreshTask, 0);

        // A failure that is not a network error leaves the backoff at 0 and schedules nothing.
        listener.onFailure(new IllegalStateException("not a network error"));
        assertEquals(0, refresher.backoffSeconds);
        assertFalse(refresher.handler.hasCallbacks(refresher.refreshTask));

        // Each network failure doubles the wait, starting at 30 seconds and capped at 960: 30, 60,
        // 120, 240, 480, 960, then 960 again.
        long[] expected = {30, 60, 120, 240, 480, 960, 960};
        for (long seconds : expected) {
            long before = System.currentTimeMillis();
            listener.onFailure(new FirebaseNetworkException("offline"));
            assertEquals(seconds, refresher.backoffSeconds);
            // The next attempt is set at least the backoff after the failure.
            assertTrue(refresher.expirationTimeMillis >= before + seconds * 1000);
        }
        assertTrue(refresher.handler.hasCallbacks(refresher.refreshTask));

        // Trimming memory with UI_HIDDEN marks the app as in the background, and the refresher
        // then removes its pending task.
        BackgroundDetector.getInstance().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        assertFalse(refresher.handler.hasCallbacks(refresher.refreshTask));
    }
}
