package app.screens;

import com.games.rngames.view.activity.SignupActivity;

import app.prefs.PreferenceStore;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Stores the Firebase token once the token task completes.
 */
public class SignupFirebaseTokenListener implements OnCompleteListener<String> {
    public final SignupActivity activity;

    public SignupFirebaseTokenListener(final SignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(final Task<String> task) {
        // A failed task (no network, for example) has no token, and nothing is saved.
        if (!task.isSuccessful()) return;
        // Whatever getResult returns is saved as is, with no check for null.
        final String firebaseToken = task.getResult();

        // save firebase id to preference
        PreferenceStore.save(activity, "firebaseId", firebaseToken);
    }
}
