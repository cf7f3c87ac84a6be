package com.games.rngames.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import androidmads.library.qrgenearator.QRGEncoder;

import com.games.rngames.R;

import databinding.ActivityPaymentWithQrBinding;

import dev.shreyaspatil.easyupipayment.EasyUpiPayment;

import framework.BaseActivity;

import com.google.zxing.WriterException;

import app.prefs.PreferenceStore;

import app.screens.PaymentClickListener;

public class PaymentActivity extends BaseActivity {

    public ActivityPaymentWithQrBinding binding;
    public String amount = "0";
    public static final int REQUEST_CODE = 0;
    public EasyUpiPayment easyUpiPayment;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_with_qr);
        amount = getIntent().getStringExtra("amount");
        binding.upiIdText.setText("merchant.0000000000@examplebank");
        binding.amountText.setText(amount);
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display defaultDisplay = windowManager.getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        int width = point.x;
        int height = point.y;
        // The QR side is three quarters of the shorter screen side, e.g. a 1080x2340 display gives
        // 1080 * 3 / 4 = 810 pixels; multiplying first keeps the integer division exact here.
        int dimen = Math.min(width, height);
        dimen = dimen * 3 / 4;
        // Produces "trns_" followed by the current epoch milliseconds; the same value becomes the
        // link's tr parameter.
        String transactionId="trns_"+ System.currentTimeMillis();
        PreferenceStore.saveString(PaymentActivity.this,"transaction_id",transactionId);
        // The amount extra goes into the am parameter unchanged, and tid comes from a second clock
        // read, so it can differ slightly from the millisecond part of tr.
        String upiPaymentData = "upi://pay?pa=" + "merchant.0000000000@examplebank" +
                "&pn=" + "Example Merchant" +
                "&mc=" + "" +
                "&tr=" + transactionId +
                "&tid=" +System.currentTimeMillis() +
                "&tn=" + "Amount to be paid!!" +
                "&am=" + amount +
                "&cu=" + "INR";

        QRGEncoder qrgEncoder = new QRGEncoder(upiPaymentData, null, "TEXT_TYPE", dimen);
        try {
            Bitmap bitmap = qrgEncoder.encodeAsBitmap();
            binding.qrImage.setImageBitmap(bitmap);
        } catch (WriterException e) {
            Log.e("Tag", e.toString());
        }
        binding.payButton.setOnClickListener(new PaymentClickListener(PaymentActivity.this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 102 is handled; any other result or code passes through
        // untouched.
        if (resultCode == RESULT_OK && requestCode == 102) {
            String response = data.getStringExtra("response");
            Log.i("paymentResponse",response);
        }
    }
}
