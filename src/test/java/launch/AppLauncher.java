package launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The app's start (README): Robolectric, as the Android host, launches the manifest's launcher
 * activity against the backend stand-in, lets the app run, and prints each screen that shows with
 * its text. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        // Starts the backend server and then follows the app from its launch intent, screen by
        // screen. Each activity is built and set up, its visible text is printed, and the main
        // looper is advanced until the activity starts another one. The server is stopped in
        // finally, even when an activity fails to build.
        BackendServer backend = new BackendServer().start();
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            while (intent != null) {
                Activity activity = Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                System.out.println("Screen: " + activity.getClass().getSimpleName());
                print(activity.getWindow().getDecorView());
                intent = null;
                // A screen that starts nothing within 50 steps of 100 ms of looper time, about
                // five seconds of app time, ends the walk.
                for (int step = 0; step < 50 && intent == null; step++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    // The short real sleep gives work on other threads time to finish before the
                    // looper is advanced again.
                    Thread.sleep(20);
                    intent = shadowOf(activity).getNextStartedActivity();
                }
            }
        } finally {
            backend.stop();
        }
    }

    static void print(View view) {
        // A hidden view is skipped along with all of its children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // A field with no text shows its hint in parentheses, and a view with neither prints
            // nothing.
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() == null ? "" : "(" + text.getHint() + ")";
            if (!shown.isEmpty()) System.out.println("  " + shown);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
