/*
 * Countdown for the OTP screen's resend label, writing the remaining seconds to txtResend on each
 * tick and the text Resend when time runs out.
 */
package app.screens;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.games.rngames.R;
import com.games.rngames.view.activity.VerifyOtpActivity;

public class ResendCountDownTimer extends CountDownTimer {

    public final VerifyOtpActivity activity;

    public ResendCountDownTimer(VerifyOtpActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        TextView txtResend = activity.findViewById(R.id.txtResend);
        // Integer division truncates, so 29500 ms left shows as 29; the view is looked up again on
        // every tick.
        txtResend.setText(millisUntilFinished / 1000 + "");
    }

    @Override
    public void onFinish() {
        TextView txtResend = activity.findViewById(R.id.txtResend);
        txtResend.setText("Resend");
    }
}
