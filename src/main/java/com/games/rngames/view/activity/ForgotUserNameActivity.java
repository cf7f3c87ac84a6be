/*
 * Sends a forgot-username request for a mobile number. The submit click checks the number, builds
 * a string map body with app version, device id and mobile, and queues the call; the reply is
 * handled by ForgotUserNameCallback.
 */
package com.games.rngames.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.games.rngames.R;

import java.util.HashMap;

import app.common.AppUtils;
import app.network.ApiClient;
import framework.BaseActivity;

/** Sends a registered mobile number; the server's answer comes back through ForgotUserNameCallback. */
public class ForgotUserNameActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_user_name);
        findViewById(R.id.btnSubmit).setOnClickListener(new RequestSender(this));
    }

    /** Checks the mobile number and sends the forgot-username request. */
    public static class RequestSender implements View.OnClickListener {
        /**
         * The activity is kept so the click can find the input field and reach AppUtils.
         */
        public final ForgotUserNameActivity activity;

        public RequestSender(ForgotUserNameActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            EditText edtMobile = activity.findViewById(R.id.edtMobile);
            String mobile = edtMobile.getText().toString();
            // An invalid number marks the field with an error and returns, so no request is sent.
            if (!AppUtils.getInstance(activity).isValidPhoneNumber(mobile)) {
                edtMobile.setError("Pls enter valid mobile!");
                return;
            }
            // The map keys become the JSON keys of the request body.
            HashMap<String, String> body = new HashMap<>();
            body.put("appVersion", AppUtils.getInstance(activity).getAppVersion());
            body.put("deviceId", AppUtils.getInstance(activity).getAndroidId());
            body.put("mobile", mobile);
            // enqueue runs the call asynchronously and delivers the reply or failure to
            // ForgotUserNameCallback; nothing waits for it here.
            ApiClient.getInstance().getApiService().forgotUserName(body).enqueue(new ForgotUserNameCallback(this));
        }
    }
}
