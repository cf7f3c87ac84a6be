/*
 * Toasts the message of each GeneralResponseModel posted to the observed LiveData and, when its
 * status is success, leaves the feedback screen by pressing back on the host activity.
 */
package app.bid;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.games.rngames.model.responseModel.GeneralResponseModel;
import com.games.rngames.view.activity.ClickNextActivity;

public class GeneralResponseObserver implements Observer {
    public final FeedbackFragment fragment;

    public GeneralResponseObserver(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {

        GeneralResponseModel feedbackResponse = (GeneralResponseModel) o;
        Toast.makeText(fragment.context, feedbackResponse.getMessage(), Toast.LENGTH_SHORT).show();

        // Case-insensitive, so "SUCCESS" also counts; a null status would throw.
        if (feedbackResponse.getStatus().equalsIgnoreCase("success")) {
            // The host must be a ClickNextActivity, or this cast throws.
            ClickNextActivity profileActivity = (ClickNextActivity) fragment.context;
            profileActivity.onBackPressed();
        }

    }
}
