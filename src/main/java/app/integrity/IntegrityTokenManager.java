package app.integrity;

import android.content.Context;

import playcore.IntegrityServiceConnection;
import playcore.LogTag;

/**
 * The integrity client's state: the app's package name, the log tag and the connection to the
 * store's integrity service.
 */
public final class IntegrityTokenManager {
    public final String packageName;
    public final LogTag logger;
    public final IntegrityServiceConnection serviceConnection;

    public IntegrityTokenManager(Context context, LogTag logger) {
        this.packageName = context.getPackageName();
        this.logger = logger;
        this.serviceConnection = new IntegrityServiceConnection(context, logger);
    }
}
