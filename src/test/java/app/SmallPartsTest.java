/*
 * Checks a set of small helper classes, each in its own test that builds the subject directly,
 * drives it once and asserts the visible result. The subjects are integer ranges and their
 * stepping iterator, a table-driven interpolator, a view-model factory keyed by class, thread and
 * main-looper helpers, a bottom-sheet accessibility command, a logger-backed writer, a dashed
 * outline view and a scroller with scaled durations. Work posted to the main looper runs only once
 * the test idles that looper, so asserts come after the idle. The logging test adds a handler to a
 * process-wide logger and removes it in a finally block.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.animation.LinearInterpolator;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.games.rngames.view.utility.PathView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import app.common.SlowScroller;
import app.handler.MainLooperHandler;
import app.thread.NamedThreadFactory;
import app.ui.bottomsheet.BottomSheetStateCommand;
import logging.LogcatWriter;
import range.IntProgressionIterator;
import range.IntRange;
import util.interpolation.FloatArrayInterpolator;
import viewmodel.MutableCreationExtras;
import viewmodel.ViewModelFactory;
import viewmodel.ViewModelInitializer;

/**
 * Robolectric supplies the Android framework classes on the JVM, so views, canvases and loopers
 * can be built without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class SmallPartsTest {
    /**
     * Application context from Robolectric, used to build the bottom-sheet view, the path view and
     * the scroller.
     */
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void intRangeIteratesIsEmptyAndComparesEqual() {
        List<Integer> seen = new ArrayList<>();
        // IntRange iterates with both ends included, so 1..3 yields 1, 2 and 3.
        for (int i : new IntRange(1, 3)) {
            seen.add(i);
        }
        assertEquals(Arrays.asList(1, 2, 3), seen);
        // A range whose start exceeds its end is empty, while a one-element range such as 2..2 is
        // not.
        assertTrue(new IntRange(3, 1).isEmpty());
        assertFalse(new IntRange(2, 2).isEmpty());
        // An empty range with other bounds, here 5..2, equals EMPTY and shares its hash.
        assertEquals(IntRange.EMPTY, new IntRange(5, 2));
        assertEquals(IntRange.EMPTY.hashCode(), new IntRange(5, 2).hashCode());
        assertEquals(new IntRange(2, 5), new IntRange(2, 5));
        // Pins the exact hash of 2..5, so any change to how the hash is formed fails this line.
        assertEquals(67, new IntRange(2, 5).hashCode());
        assertNotEquals(new IntRange(2, 5), new IntRange(2, 6));
        assertTrue(new IntRange(2, 5).contains(5));
        assertEquals("1..0", IntRange.EMPTY.toString());
        // Stepping by 2 from 1 to 5 gives 1, 3 and 5 and then stops, so an end reached exactly is
        // included.
        IntProgressionIterator odd = new IntProgressionIterator(1, 5, 2);
        assertEquals(1, odd.nextInt());
        assertEquals(3, odd.nextInt());
        assertEquals(5, odd.nextInt());
        assertFalse(odd.hasNext());
        // With the start 3 above the end 1 and a positive step, the iterator has nothing to yield.
        assertFalse(new IntProgressionIterator(3, 1, 1).hasNext());
    }

    @Test
    public void interpolatorReturnsTableValuesBetweenPoints() {
        // Three table values spread evenly over inputs 0, 0.5 and 1, built through an anonymous
        // subclass.
        FloatArrayInterpolator table = new FloatArrayInterpolator(new float[] {0f, 0.2f, 1f}) { };
        // 0.25 lies halfway between the first two points, so the result is halfway between 0 and
        // 0.2, which is 0.1.
        assertEquals(0.1f, table.getInterpolation(0.25f), 1e-6f);
        assertEquals(0.2f, table.getInterpolation(0.5f), 1e-6f);
        // 0.75 lies halfway between the points at 0.5 and 1, so the result is halfway between 0.2
        // and 1, which is 0.6.
        assertEquals(0.6f, table.getInterpolation(0.75f), 1e-6f);
        // Inputs outside 0..1 give the end values exactly, hence the zero tolerance here and on
        // the next line.
        assertEquals(1f, table.getInterpolation(1.5f), 0f);
        assertEquals(0f, table.getInterpolation(-1f), 0f);
    }

    /**
     * Has only a constructor that takes the name, so the factory must build it through an
     * initializer that supplies that name.
     */
    public static class NameViewModel extends ViewModel {
        public final String name;

        public NameViewModel(String name) {
            this.name = name;
        }
    }

    @Test
    public void viewModelFactoryCreatesRegisteredClassAndRefusesOthers() {
        // Anonymous key object; the initializer and the put below must use this same object to
        // find the value.
        CreationExtras.Key<String> nameKey = new CreationExtras.Key<String>() { };
        ViewModelFactory factory = new ViewModelFactory(
                new ViewModelInitializer<>(NameViewModel.class, extras -> new NameViewModel(extras.get(nameKey))));
        MutableCreationExtras extras = new MutableCreationExtras();
        extras.put(nameKey, "asha");
        // The provider is given a copy built from the filled extras and hands them to the factory
        // when get creates the model.
        ViewModelProvider provider = new ViewModelProvider(new ViewModelStore(), factory, new MutableCreationExtras(extras));
        assertEquals("asha", provider.get(NameViewModel.class).name);
        try {
            // A class with no registered initializer is refused with IllegalArgumentException, and
            // the message names that class.
            factory.create(ViewModel.class, extras);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("No initializer set for given class androidx.lifecycle.ViewModel", e.getMessage());
        }
    }

    @Test
    public void threadFactoryNamesItsThreadsAndHandlerRunsOnMainLooper() {
        // The second argument sets the daemon flag, and the first thread's name is exactly the
        // given name.
        Thread thread = new NamedThreadFactory("OkHttp Dispatcher", true).newThread(() -> { });
        assertEquals("OkHttp Dispatcher", thread.getName());
        assertTrue(thread.isDaemon());

        // One-element array so the lambda can record which looper it ran on.
        Looper[] ranOn = new Looper[1];
        new MainLooperHandler(Looper.getMainLooper()).post(() -> ranOn[0] = Looper.myLooper());
        // Robolectric's paused main looper runs posted work only when idled, so the assert must
        // follow this call.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Looper.getMainLooper(), ranOn[0]);
    }

    @Test
    public void bottomSheetAccessibilityActionChangesTheSheetState() {
        BottomSheetBehavior<View> behavior = new BottomSheetBehavior<>();
        View sheet = new View(context);
        // Replaces the view's expand action, so performing it runs the command, which moves the
        // behavior to the given state.
        ViewCompat.replaceAccessibilityAction(sheet, AccessibilityActionCompat.ACTION_EXPAND, null,
                new BottomSheetStateCommand(behavior, BottomSheetBehavior.STATE_EXPANDED));
        // Performing the framework action id reaches the replaced compat action, and true means it
        // was handled.
        assertTrue(sheet.performAccessibilityAction(AccessibilityNodeInfo.ACTION_EXPAND, null));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.getState());
    }

    @Test
    public void logcatWriterLogsEachLine() {
        List<LogRecord> records = new ArrayList<>();
        // Collects the records published to the logger instead of printing them.
        Handler handler = new Handler() {
            public void publish(LogRecord record) { records.add(record); }
            public void flush() { }
            public void close() { }
        };
        // The writer's output is expected on this named java.util.logging logger.
        Logger logger = Logger.getLogger("okhttp3.OkHttpClient");
        logger.addHandler(handler);
        try {
            new LogcatWriter().log("--> POST /pay");
        } finally {
            logger.removeHandler(handler);
        }
        assertEquals("--> POST /pay", records.get(0).getMessage());
        // The line arrives unchanged as one record at INFO level.
        assertEquals(Level.INFO, records.get(0).getLevel());
    }

    @Test
    public void pathViewDrawsItsOutlineWithTheDashPhase() {
        PathView view = new PathView(context, null);
        // An exact 100 by 50 measure and layout give the view the size its outline length is
        // computed from.
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 50);
        // A 100 by 50 rectangle's outline is 2 × (100 + 50) = 300, checked within half a pixel.
        assertEquals(300f, view.length, 0.5f);
        view.setPhase(0.5f);
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        // Exactly one path is drawn, and its paint carries a dash effect.
        assertEquals(1, drawn.getPathPaintHistoryCount());
        assertTrue(drawn.getDrawnPathPaint(0).getPathEffect() instanceof DashPathEffect);
        RectF bounds = new RectF();
        drawn.getDrawnPath(0).computeBounds(bounds, true);
        // The drawn path spans the whole view, from 0,0 to 100,50.
        assertEquals(new RectF(0, 0, 100, 50), bounds);
    }

    @Test
    public void slowScrollerScalesTheScrollDuration() {
        SlowScroller scroller = new SlowScroller(context, new LinearInterpolator());
        scroller.durationScale = 2.0;
        scroller.startScroll(0, 0, 300, 0, 250);
        // The requested 250 ms times the 2.0 scale gives 500.
        assertEquals(500, scroller.getDuration());
    }
}
