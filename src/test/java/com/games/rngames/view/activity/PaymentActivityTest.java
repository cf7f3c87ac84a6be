/*
 * Opens the payment screen with an amount extra and checks the amount text and the QR image it
 * draws. The bitmap's pixels are read into an ARGB array and decoded with ZXing. The decoded
 * payment link must start with the fixed payee part, carry the transaction id the screen stored in
 * preferences, and end with the amount and INR as the currency.
 */
package com.games.rngames.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.prefs.PreferenceStore;
import support.AppTestCase;

public class PaymentActivityTest extends AppTestCase {

    @Test
    public void qrScreenShowsCodeForTheAmount() throws Exception {
        Intent intent = new Intent(context, PaymentActivity.class).putExtra("amount", "250");
        PaymentActivity qr = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        assertEquals("250", qr.binding.amountText.getText().toString());

        Bitmap code = ((BitmapDrawable) qr.binding.qrImage.getDrawable()).getBitmap();
        int width = code.getWidth(), height = code.getHeight();
        int[] pixels = new int[width * height];
        code.getPixels(pixels, 0, width, 0, 0, width, height);
        // HybridBinarizer reduces the luminance to black and white before QRCodeReader looks for a
        // code. decode throws if it finds none.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(width, height, pixels)))).getText();
        assertTrue(text, text.startsWith("upi://pay?pa=merchant.0000000000@examplebank&"));
        assertTrue(text, text.contains("&tr=" + PreferenceStore.getString(context, "transaction_id") + "&"));
        assertTrue(text, text.endsWith("&am=250&cu=INR"));
    }
}
