/*
 * Runs each submitted Runnable later on the Android main thread by posting it to a main-looper
 * handler; INSTANCE is a shared ready-made executor.
 */
package auth.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import app.handler.MainLooperHandler;

public final class MainThreadExecutor implements Executor {
    public static final MainThreadExecutor INSTANCE = new MainThreadExecutor();
    public final Handler mainHandler = new MainLooperHandler(Looper.getMainLooper());

    @Override
    public final void execute(Runnable runnable) {
        this.mainHandler.post(runnable);
    }
}
