/*
 * Listens for a request's task to complete and then removes that request's completion source from
 * the connection's pending set.
 */
package playcore;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Drops a request from the connection's pending tasks once its task completes.
 */
public final class PendingTaskListener implements OnCompleteListener {
    public final IntegrityServiceConnection connection;
    public final TaskCompletionSource completionSource;

    public PendingTaskListener(IntegrityServiceConnection connection, TaskCompletionSource completionSource) {
        this.connection = connection;
        this.completionSource = completionSource;
    }

    @Override
    public void onComplete(Task task) {
        // pendingTasks is a plain HashSet, so this removal holds the connection's lock. Removing a
        // source that is no longer present does nothing.
        synchronized (connection.lock) {
            connection.pendingTasks.remove(completionSource);
        }
    }
}
