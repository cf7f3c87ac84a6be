/*
 * Runs the integrity token path without the network. An IntegrityProducerContinuation takes a
 * producer response carrying a project number and asks the local IntegrityTokenProvider for a
 * token. The token is read as URL-safe Base64 JSON, whose nonce must equal the SHA-256 digest of
 * the package name and which must echo the package and the project number. The provider's error
 * for a malformed nonce and the continuation's handling of a failed producer task are checked too.
 */
package app.integrity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.MessageDigest;

import auth.core.IntegrityProducerContinuation;
import auth.core.RecaptchaHelper;
import auth.core.ProducerResponse;

@RunWith(RobolectricTestRunner.class)
public class IntegrityTokenTest {

    @Test
    @SuppressWarnings("unchecked")
    public void tokenRequestCompletesItsTask() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        IntegrityTokenProvider provider = (IntegrityTokenProvider) new IntegrityClientFactory(context).client.get();
        IntegrityProducerContinuation step = new IntegrityProducerContinuation(RecaptchaHelper.INSTANCE, context.getPackageName(), provider);

        Task<IntegrityTokenResponse> task = (Task<IntegrityTokenResponse>) step.then(Tasks.forResult(new ProducerResponse("42")));
        // The task may complete on another thread, so it is polled every 10 ms for at most five
        // seconds; getResult afterwards throws if it never completed.
        for (long end = System.currentTimeMillis() + 5000; !task.isComplete() && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
        }
        JSONObject details = new JSONObject(new String(Base64.decode(task.getResult().getToken(), Base64.URL_SAFE)));
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(context.getPackageName().getBytes("UTF-8"));
        // The expected nonce uses URL-safe Base64 with no padding and no line breaks.
        assertEquals(Base64.encodeToString(digest, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), details.getString("nonce"));
        assertEquals(context.getPackageName(), details.getString("requestPackageName"));
        assertEquals(42, details.getLong("cloudProjectNumber"));
        // The continuation also keeps the project number on the shared RecaptchaHelper instance.
        assertEquals("42", RecaptchaHelper.INSTANCE.projectNumber);

        Task<IntegrityTokenResponse> badNonce = provider.requestToken(new IntegrityTokenRequestValue("not base64!", null));
        // The provider fails the task with status code -13 instead of throwing.
        assertEquals(-13, ((IntegrityTokenError) badNonce.getException()).getStatusCode());
        Exception noProducer = new IllegalStateException("no producer project");
        // The same exception object must come back, not a wrapper around it.
        assertTrue(((Task<?>) step.then(Tasks.forException(noProducer))).getException() == noProducer);
    }
}
