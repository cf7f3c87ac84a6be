/*
 * Handler subclass that only passes a Looper, and optionally a Callback, to Handler's
 * constructors.
 */
package app.handler;

import android.os.Handler;
import android.os.Looper;

public class MainLooperHandler extends Handler {

    public MainLooperHandler(Looper looper) {
        super(looper);
    }

    public MainLooperHandler(Looper looper, Callback callback) {
        super(looper, callback);
    }
}
