/*
 * Checks a SafetyNet attestation and completes the verification task with the JWS result only when
 * its claims show basic integrity and carry no advice. A missing, unparseable or failing response
 * instead starts a reCAPTCHA attempt with the same completion source, so the task still completes
 * on either path.
 */
package auth.core;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;

import java.util.Map;

import com.google.android.gms.safetynet.SafetyNetApi.AttestationResponse;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SafetyNetAttestationListener implements OnSuccessListener {
    public final RecaptchaHelper recaptcha;
    public final TaskCompletionSource completionSource;
    public final FirebaseAuth auth;
    public final ProcessDeathStatusStore processDeathHelper;
    public final Activity activity;

    public SafetyNetAttestationListener(RecaptchaHelper recaptcha, TaskCompletionSource completionSource,
            FirebaseAuth auth, ProcessDeathStatusStore processDeathHelper, Activity activity) {
        this.recaptcha = recaptcha;
        this.completionSource = completionSource;
        this.auth = auth;
        this.processDeathHelper = processDeathHelper;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object obj) {
        boolean valid;
        AttestationResponse response = (AttestationResponse) obj;
        // A null response or an empty JWS counts as invalid and falls through to reCAPTCHA.
        if (response == null || TextUtils.isEmpty(response.getJwsResult())) {
            Log.e("h0", "No SafetyNet AttestationResponse passed.");
            valid = false;
        } else {
            String result = response.getJwsResult();
            AttestationResult parse;
            if (!TextUtils.isEmpty(result)) {
                // Decodes the JWS into a claims map; only the basicIntegrity and advice claims are
                // read below.
                Map map = GetTokenResultFactory.createTokenResult(result).getClaims();
                try {
                    parse = new AttestationResult();
                    Object basicIntegrity = map.get("basicIntegrity");
                    // A missing claim counts as false, and a non-Boolean value throws
                    // ClassCastException, which marks the response unparseable.
                    parse.basicIntegrity = basicIntegrity != null && (Boolean) basicIntegrity;
                    String advice = (String) map.get("advice");
                    // Missing advice becomes empty, which counts as no advice; a non-String value
                    // also throws ClassCastException.
                    parse.advice = advice == null ? "" : advice;
                } catch (ClassCastException e) {
                    parse = null;
                }
            } else {
                parse = null;
            }
            if (parse == null) {
                Log.e("h0", "Unable to parse SafetyNet AttestationResponse");
                valid = false;
            } else if (!parse.basicIntegrity) {
                Log.e("h0", "SafetyNet Attestation fails basic integrity.");
                valid = false;
            } else if (TextUtils.isEmpty(parse.advice)) {
                valid = true;
            } else {
                Log.e("h0", "SafetyNet Attestation has advice: \n".concat(String.valueOf(parse.advice)));
                valid = false;
            }
        }
        if (valid) {
            // The JWS string is the only non-null value placed in the verification result.
            this.completionSource.setResult(new AppVerificationResult(response.getJwsResult(), null, null));
            return;
        }
        Log.i("r0", "Attempting Recaptcha after invalid SafetyNet response");
        // Passes the caller's completion source on, so reCAPTCHA settles the same task.
        this.recaptcha.attempt(this.auth, this.processDeathHelper, this.activity, this.completionSource);
    }
}
