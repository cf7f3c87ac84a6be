package auth.core;

import android.content.BroadcastReceiver;
import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Holds one receiver and its registration flag. unregister reads the static instance, so instance
 * must be set before it is called.
 */
public final class BroadcastReceiverHolder {

    public static BroadcastReceiverHolder instance;

    public boolean registered = false;

    public BroadcastReceiver receiver;

    /**
     * Always clears registered and receiver, even when no receiver was held. The receiver is
     * removed from every action it was registered for.
     */
    public static void unregister(Context context) {

        instance.registered = false;

        if (instance.receiver != null) {

            LocalBroadcastManager.getInstance(context).unregisterReceiver(instance.receiver);
        }

        instance.receiver = null;
    }
}
