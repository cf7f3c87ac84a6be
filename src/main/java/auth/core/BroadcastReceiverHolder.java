package auth.core;

import a1.BroadcastManager;
import android.content.BroadcastReceiver;
import android.content.Context;

import java.util.ArrayList;

/**
 * Holds one receiver and its registration flag. unregister reads the static instance, so instance
 * must be set before it is called.
 */
public final class BroadcastReceiverHolder {

    public static BroadcastReceiverHolder instance;

    public boolean registered = false;

    public BroadcastReceiver receiver;

    /**
     * Always clears registered and receiver, even when no receiver was held. Every record of the
     * receiver is removed from both the per-receiver map and the per-action lists.
     */
    public static void unregister(Context context) {

        instance.registered = false;

        if (instance.receiver != null) {

            BroadcastManager broadcastManager = BroadcastManager.getInstance(context);

            BroadcastReceiver receiver = instance.receiver;

            // Drop every registration of the receiver and mark its records dead
            synchronized (broadcastManager.receivers) {

                ArrayList<BroadcastManager.ReceiverRecord> records = broadcastManager.receivers.remove(receiver);

                if (records != null) {

                    for (int i = records.size() - 1; i >= 0; i--) {

                        BroadcastManager.ReceiverRecord record = records.get(i);

                        record.dead = true;

                        for (int j = 0; j < record.filter.countActions(); j++) {

                            String action = record.filter.getAction(j);

                            ArrayList<BroadcastManager.ReceiverRecord> actionRecords = broadcastManager.actions.get(action);

                            if (actionRecords != null) {

                                // Walk backwards so remove(k) does not shift entries not yet
                                // visited.
                                for (int k = actionRecords.size() - 1; k >= 0; k--) {

                                    BroadcastManager.ReceiverRecord actionRecord = actionRecords.get(k);

                                    if (actionRecord.receiver == receiver) {

                                        actionRecord.dead = true;

                                        actionRecords.remove(k);
                                    }
                                }

                                // Drop action lists that end up empty so the map holds no empty
                                // entries.
                                if (actionRecords.size() <= 0) {

                                    broadcastManager.actions.remove(action);
                                }
                            }
                        }
                    }
                }
            }
        }

        instance.receiver = null;
    }
}
