package logging;

import logs.Logs;

import checks.ArgChecks;

/**
 * Passes each intercepted log line to Logs under the shared Logs.TAG.
 */
public final class LogcatWriter implements LogInterceptor.LogWriter {
    @Override
    public void log(String message) {
        ArgChecks.checkNotNullParameter(message, "message");
        Logs.Companion companion = Logs.Companion;
        Logs.write$default(Logs.TAG, message, 0, null, 6, null);
    }
}
