package support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.prefs.PreferenceStore;
import backend.BackendServer;
import backend.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** Runs each test against a fresh backend stand-in, on the app's real client. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected BackendServer backend;
    protected Context context;

    @Before
    public void startBackend() throws Exception {
        context = RuntimeEnvironment.getApplication();
        backend = new BackendServer().start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Runs the main looper until the condition holds, while the backend's replies arrive. */
    protected void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A user signed up at the backend and logged in on this device, with the given wallet. */
    protected Store.User signedIn(long wallet) {
        Store.User user = backend.store.addUser("Asha Rao", "asha", "9876543210", "secret1");
        user.token = Store.newToken();
        user.wallet = wallet;
        user.totalAmount = wallet;
        PreferenceStore.putString(context, "userId", user.id);
        PreferenceStore.putString(context, "token", user.token);
        PreferenceStore.putString(context, "amount", String.valueOf(wallet));
        PreferenceStore.putString(context, "totalAmount", String.valueOf(wallet));
        return user;
    }

    /** Waits until the activity starts another one, checks which, and brings it up. */
    protected <T extends Activity> T next(Activity from, Class<T> expected) {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }
}
