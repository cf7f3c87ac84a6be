/*
 * Checks that ProcessDeathStatusStore writes a Status code, message and timestamp to a named
 * SharedPreferences file, and that clearState empties that file and resets the in-memory
 * lastTimestamp.
 */
package auth.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProcessDeathStatusStoreTest {

    @Test
    public void savedStatusIsOnDiskUntilCleared() {
        Context context = RuntimeEnvironment.getApplication();
        ProcessDeathStatusStore.INSTANCE.saveStatus(context, new Status(17020, "network error"));

        // What a restarted process reads back.
        SharedPreferences saved = context.getSharedPreferences("com.google.firebase.auth.internal.ProcessDeathHelper", 0);
        assertEquals(17020, saved.getInt("statusCode", 0));
        assertEquals("network error", saved.getString("statusMessage", null));
        // Only that a time was stored is checked, since the exact clock value varies.
        assertTrue(saved.getLong("timestamp", 0) > 0);

        // A nonzero value is planted so the reset to 0 by clearState can be seen.
        ProcessDeathStatusStore.INSTANCE.store.lastTimestamp = 5;
        ProcessDeathStatusStore.INSTANCE.clearState(context);
        assertTrue(saved.getAll().isEmpty());
        assertEquals(0, ProcessDeathStatusStore.INSTANCE.store.lastTimestamp);
    }
}
