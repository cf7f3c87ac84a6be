/*
 * Collects free-text feedback and posts it, together with app version, device id, user id and
 * token, to the sendFeedback endpoint. Results come back through ErrorMessageCallback into a
 * ForgotPasswordViewModel, whose errorMessage and generalResult LiveData are observed by
 * FeedbackResultObserver and GeneralResponseObserver. initViews must run before a submit, since
 * submitFeedback sends nothing while viewModel is null.
 */
package app.bid;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.games.rngames.R;

import java.util.HashMap;

import app.common.AppUtils;
import app.network.ApiClient;
import app.prefs.PreferenceStore;
import auth.ErrorMessageCallback;
import auth.ForgotPasswordViewModel;

public class FeedbackFragment extends BaseFragment {

    /**
     * Passed as the code argument by the submit button.
     */
    public static final int DEFAULT_CODE = 0;
    public ForgotPasswordViewModel viewModel = null;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_feedback;
    }

    @Override
    public String getTitle() {
        return "Feedback";
    }

    @Override
    public void initViews() {

        // Scoped to this fragment's ViewModelStore, and the observers below use the fragment as
        // their lifecycle owner.
        viewModel = new ViewModelProvider(this).get(ForgotPasswordViewModel.class);

        viewModel.errorMessage.observe(this, new FeedbackResultObserver(this));
        viewModel.generalResult.observe(this, new GeneralResponseObserver(this));

        EditText feedbackField = (EditText) findRootViewById(R.id.edtFeedback);

        Button btnSubmitFeedback = (Button) findRootViewById(R.id.btnSubmitFeedback);
        btnSubmitFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejects empty and whitespace-only text such as "   "; otherwise the untrimmed
                // text is sent.
                if (feedbackField.getText().toString().isEmpty()
                        || feedbackField.getText().toString().trim().equals("")) {
                    Toast.makeText(context, "Feedback field is required.", Toast.LENGTH_SHORT).show();
                } else {
                    submitFeedback(feedbackField.getText().toString(), DEFAULT_CODE);
                }
            }
        });

    }

    private void submitFeedback(String message, int code) {

        HashMap<String, String> request = new HashMap<>();
        request.put("appVersion", AppUtils.getInstance(context).getAppVersion());
        request.put("deviceId", AppUtils.getInstance(context).getAndroidId());
        request.put("userId", PreferenceStore.getUserId(context).toString());
        request.put("token", PreferenceStore.getToken(context));
        request.put("feedback", message);

        // Without a viewModel there is nothing to receive the result, so the request is skipped
        // and no toast appears.
        if (viewModel != null) {
            ApiClient.getInstance()
                    .getApiService()
                    .sendFeedback(request)
                    .enqueue(new ErrorMessageCallback(viewModel));
        }
    }
}
