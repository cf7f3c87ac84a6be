package app.screens;

import android.view.View;

import com.games.rngames.view.activity.UpiPaymentActivity;

public final class PackageSelectListener implements View.OnClickListener {
    public final UpiPaymentActivity activity;

    public final String packageName;

    public PackageSelectListener(UpiPaymentActivity upiPaymentActivity, String packageName) {
        this.activity = upiPaymentActivity;
        this.packageName = packageName;
    }

    @Override
    public final void onClick(View view) {
        UpiPaymentActivity activity = this.activity;
        String packageName = this.packageName;
        int i = UpiPaymentActivity.REQUEST_CODE;
        activity.selectedPackage = packageName;
        activity.showUpiApps(activity.upiApps);
    }
}
