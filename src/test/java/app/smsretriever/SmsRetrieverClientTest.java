/*
 * Checks that starting the SMS retriever gives a successful task, and that a failure Status sent
 * through the binder callback fails the waiting task with an ApiException carrying the same code.
 */
package app.smsretriever;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmsRetrieverClientTest {

    @Test
    public void startingTheRetrieverCompletesItsTask() throws Exception {
        Task<Void> task = new SmsRetrieverClient(RuntimeEnvironment.getApplication()).startSmsRetriever();
        assertTrue(task.isSuccessful());

        // A failure Status from the service fails the task with that status.
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        // Laid out as the binder call reads it: interface token, a 1 marking a non-null Status,
        // then the Status itself, sent with transaction code 1.
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverResultCallback");
        data.writeInt(1);
        new Status(CommonStatusCodes.TIMEOUT).writeToParcel(data, 0);
        new ResultCallbackImpl(source).transact(1, data, null, 0);
        // The TIMEOUT code must come through unchanged.
        assertEquals(CommonStatusCodes.TIMEOUT, ((ApiException) source.getTask().getException()).getStatusCode());
    }
}
