/*
 * Keeps a status in a private SharedPreferences file so it survives the process being killed.
 * saveStatus writes the status code, the message and the current time. clearState wipes that file
 * through BrowserSessionStore and resets the store's last timestamp to zero.
 */
package auth.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.DefaultClock;

import java.util.Objects;

public final class ProcessDeathStatusStore {
    public static final ProcessDeathStatusStore INSTANCE = new ProcessDeathStatusStore();
    public final BrowserSessionStore store;

    /**
     * Creates the shared BroadcastReceiverHolder on first construction, before
     * BrowserSessionStore.instance is captured.
     */
    public ProcessDeathStatusStore() {
        if (BroadcastReceiverHolder.instance == null) {
            BroadcastReceiverHolder.instance = new BroadcastReceiverHolder();
        }
        // The instance is captured once, so if BrowserSessionStore.instance is null at this point,
        // clearState fails its null check.
        this.store = BrowserSessionStore.instance;
    }

    public final void clearState(Context context) {
        BrowserSessionStore processDeathStore = this.store;
        Objects.requireNonNull(processDeathStore);
        Preconditions.checkNotNull(context);
        BrowserSessionStore.clearAll(context.getSharedPreferences("com.google.firebase.auth.internal.ProcessDeathHelper", Context.MODE_PRIVATE));
        processDeathStore.lastTimestamp = 0L;
    }

    public final void saveStatus(Context context, Status status) {
        SharedPreferences.Editor edit = context.getSharedPreferences("com.google.firebase.auth.internal.ProcessDeathHelper", Context.MODE_PRIVATE).edit();
        edit.putInt("statusCode", status.getStatusCode());
        edit.putString("statusMessage", status.getStatusMessage());
        edit.putLong("timestamp", DefaultClock.getInstance().currentTimeMillis());
        // commit() writes synchronously, so the values are stored before the method returns and
        // before the process might be killed.
        edit.commit();
    }
}
