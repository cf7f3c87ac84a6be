/*
 * Draws a rectangular outline around the view's bounds that can be revealed or hidden
 * progressively. Each size change rebuilds the outline and measures its perimeter. setPhase then
 * applies a dash pattern of one perimeter-long dash followed by an equally long gap, offset by
 * phase times the perimeter. For a 100 by 50 view the perimeter is 300, so phase 0.5 gives an
 * offset of 150 and only the first half of the outline is drawn.
 */
package com.games.rngames.view.utility;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.games.rngames.R;

public class PathView extends View {

    /** The view's outline, the stroke it is drawn with, and its length for the dash phase. */
    public final Path path = new Path();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float length;

    public PathView(Context context, AttributeSet set) {
        super(context, set);
        paint.setStyle(Paint.Style.STROKE);
        // Four density-independent pixels are converted to pixels, for example 8 px at density 2.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        path.reset();
        // The stroke is centred on the view's edges, so half of its width lies outside the bounds.
        path.addRect(0, 0, w, h, Path.Direction.CW);
        length = new PathMeasure(path, false).getLength();
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        c.drawPath(path, paint);
    }

    public void setPhase(float phase) {
        Log.d("pathview", new StringBuilder("setPhase called with:").append(String.valueOf(phase)).toString());
        // Phase 0 shows the whole outline, phase 1 hides it.
        paint.setPathEffect(new DashPathEffect(new float[]{length, length}, Math.max(phase * length, 0.0F)));
        invalidate();
    }


}
