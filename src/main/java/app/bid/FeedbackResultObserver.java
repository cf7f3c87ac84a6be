/*
 * Shows each String posted to the observed LiveData as a short toast on the feedback fragment's
 * context.
 */
package app.bid;

import android.widget.Toast;

import androidx.lifecycle.Observer;

public class FeedbackResultObserver implements Observer {
    public final FeedbackFragment fragment;

    public FeedbackResultObserver(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {

        // Any non-String value throws ClassCastException here.
        String feedbackResponse = (String) o;
        Toast.makeText(fragment.context, feedbackResponse, Toast.LENGTH_SHORT).show();
    }
}
