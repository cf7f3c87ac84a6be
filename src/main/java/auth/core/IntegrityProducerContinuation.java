/*
 * Chains a Play Integrity token request onto the task that fetched the producer project. On
 * success it stores the project number on the RecaptchaHelper and hashes the package name. It then
 * asks the provider for a token bound to that hash and the numeric project. On failure it logs the
 * message and passes the same exception on as a failed task.
 */
package auth.core;

import android.util.Base64;
import android.util.Log;

import java.security.MessageDigest;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import app.integrity.IntegrityTokenProvider;
import app.integrity.IntegrityTokenRequestValue;
import app.integrity.IntegrityTokenResponse;

public final class IntegrityProducerContinuation implements Continuation {
    public final RecaptchaHelper recaptcha;
    public final String packageName;
    public final IntegrityTokenProvider producerClient;

    public IntegrityProducerContinuation(RecaptchaHelper recaptcha, String packageName, IntegrityTokenProvider producerClient) {
        this.recaptcha = recaptcha;
        this.packageName = packageName;
        this.producerClient = producerClient;
    }

    @Override
    public final Object then(Task task) throws Exception {
        Task<IntegrityTokenResponse> task2;
        if (task.isSuccessful()) {
            this.recaptcha.projectNumber = ((ProducerResponse) task.getResult()).projectNumber;
            // Takes SHA-256 of the UTF-8 package name and encodes it as URL-safe Base64 with no
            // padding or line breaks; the 32 digest bytes become 43 characters.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(this.packageName.getBytes("UTF-8"));
            // Long.parseLong throws NumberFormatException if the project number string is not a
            // decimal long.
            task2 = this.producerClient.requestToken(new IntegrityTokenRequestValue(new String(Base64.encode(digest, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING)),
                    Long.parseLong(((ProducerResponse) task.getResult()).projectNumber)));
        } else {
            Log.e("r0", "Problem retrieving Play Integrity producer project:  ".concat(String.valueOf(task.getException().getMessage())));
            // Keeps the original exception so the caller sees the real cause, not a wrapper.
            task2 = Tasks.forException(task.getException());
        }
        return task2;
    }
}
