package com.games.rngames.view.utility;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.support.v4.media.b_2;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

/**
 * The two-argument constructor is the one layout inflation calls, so this view can be declared in
 * XML.
 */
public class PathView extends View {

    public PathView(Context context, AttributeSet set) {
        super(context, set);
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        c.drawPath(null, null);
    }

    public void setPhase(float phase) {
        Log.d("pathview", b_2.a("setPhase called with:").append(String.valueOf(phase)).toString());
        // The dash effect is built but never applied.
        new DashPathEffect(new float[]{0.0F, 0.0F}, Math.max(phase * 0.0F, 0.0F));
        throw null;
    }


}
