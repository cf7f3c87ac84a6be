/*
 * Maps animation input in [0, 1] to output by linear interpolation over values spaced evenly
 * across that range, clamping input at or past the ends to 0 and 1.
 */
package util.interpolation;

import android.view.animation.Interpolator;

public abstract class FloatArrayInterpolator implements Interpolator {
    public final float mStep;
    public final float[] mValues;

    public FloatArrayInterpolator(float[] values) {
        mValues = values;
        mStep = 1f / (values.length - 1);
    }

    @Override
    public float getInterpolation(float x) {
        if (x >= 1) {
            return 1;
        }
        if (x <= 0) {
            return 0;
        }

        // With five values and x = 0.3: position 1, step 0.25, weight 0.2, result values[1] + 0.2
        // × (values[2] - values[1]); the min keeps position + 1 inside the array.
        int position = Math.min(
                (int) (x * (mValues.length - 1)),
                mValues.length - 2);
        float quantized = position * mStep;
        float diff = x - quantized;
        float weight = diff / mStep;

        return (mValues[position + 1] - mValues[position]) * weight + mValues[position];
    }
}
