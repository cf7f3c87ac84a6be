package logging;

import okhttp3.internal.platform.Platform;
import okhttp3.logging.HttpLoggingInterceptor;

import kotlin.jvm.internal.Intrinsics;

/**
 * Passes each intercepted log line to the platform log at INFO level.
 */
public final class LogcatWriter implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        Platform.Companion.get().log(message, Platform.INFO, null);
    }
}
