package playcore;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.integrityservice.IntegrityService;

/**
 * Runs one request on the connection's handler, binding the store's integrity service first if
 * no request has bound it yet.
 */
public final class IntegrityRequestRunnable implements Runnable {
    public final IntegrityServiceConnection connection;
    public final TaskCompletionSource completionSource;
    public final Runnable task;

    public IntegrityRequestRunnable(IntegrityServiceConnection connection, TaskCompletionSource completionSource, Runnable task) {
        this.connection = connection;
        this.completionSource = completionSource;
        this.task = task;
    }

    @Override
    public void run() {
        if (connection.service == null) {
            connection.logger.debug("Initiate binding to the service.");
            connection.service = IntegrityService.bind(connection.context);
        }
        task.run();
    }
}
