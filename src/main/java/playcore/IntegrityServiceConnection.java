package playcore;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.integrityservice.IntegrityService;

import java.util.Collection;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The client's connection to the store's integrity service. Requests stay in pendingTasks until
 * their task completes and run one after another on the connection's handler thread, once the
 * service is bound.
 */
public final class IntegrityServiceConnection {
    public final Context context;
    public final LogTag logger;
    public final Object lock = new Object();
    public final Collection<TaskCompletionSource> pendingTasks = new HashSet<>();
    public final AtomicInteger bindCount = new AtomicInteger();
    public IntegrityService service;
    public Handler handler;

    public IntegrityServiceConnection(Context context, LogTag logger) {
        this.context = context;
        this.logger = logger;
    }

    public synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("IntegrityService", Process.THREAD_PRIORITY_BACKGROUND);
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}
