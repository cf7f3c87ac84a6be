package auth.core;

import android.content.Intent;

/**
 * Takes an Intent handed over from a completed task.
 */
public interface IntentHandler {
    void handleIntent(Intent intent);
}
