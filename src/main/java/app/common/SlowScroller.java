/*
 * Scroller that multiplies every startScroll duration by durationScale, so 2.0 turns a 250 ms
 * scroll into 500 ms.
 */
package app.common;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class SlowScroller extends Scroller {

    public double durationScale = 1.0;

    public SlowScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The cast truncates: 333 × 1.5 = 499.5 becomes 499.
        super.startScroll(startX, startY, dx, dy, (int)(duration * durationScale));
    }
}
