// Stand-in for com.google.firebase:firebase-auth (not served): the activity that runs a web sign-in flow.
package com.google.firebase.auth.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.api.Status;

import java.util.UUID;

public class GenericIdpActivity extends Activity {
    /** The reCAPTCHA check always passes here: it answers at once with a fresh token. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ("com.google.firebase.auth.internal.ACTION_SHOW_RECAPTCHA".equals(getIntent().getAction())) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.google.firebase.auth.ACTION_RECEIVE_FIREBASE_AUTH_INTENT")
                    .putExtra("com.google.firebase.auth.internal.RECAPTCHA_TOKEN", UUID.randomUUID().toString()));
            finish();
        }
    }

    /** Ends a flow that could not open its page: the caller gets a cancelled result. */
    public void finishWithStatus(String applicationId, Status status) {
        setResult(RESULT_CANCELED);
        finish();
    }
}
