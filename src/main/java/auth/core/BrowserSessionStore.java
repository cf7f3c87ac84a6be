package auth.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Iterator;

public final class BrowserSessionStore {

    public static final BrowserSessionStore instance;

    /** When a saved status was last written; clearing the store resets it to 0. */
    public long lastTimestamp;

    /**
     * One preferences file per session id. For example, id "abc" maps to
     * "com.google.firebase.auth.internal.browserSignInSessionStore.abc", private to the app.
     */
    public static final SharedPreferences getSessionPreferences(Context context, String sessionId) {

        String sessionName = String.format("com.google.firebase.auth.internal.browserSignInSessionStore.%s", sessionId);

        return context.getSharedPreferences(sessionName, Context.MODE_PRIVATE);
    }

    /**
     * Removes every key through one editor. apply writes asynchronously, and an empty file just
     * applies no changes.
     */
    public static void clearAll(SharedPreferences preferences) {

        SharedPreferences.Editor editor = preferences.edit();

        Iterator<String> iterator = preferences.getAll().keySet().iterator();

        while (iterator.hasNext()) {

            String key = iterator.next();

            editor.remove(key);
        }

        editor.apply();
    }

    static {

        instance = new BrowserSessionStore();
    }

}
