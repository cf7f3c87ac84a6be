/*
 * Click listener bound to one UPI app package name: a tap records that package as the activity's
 * selectedPackage, which UpiPayClickListener later reads, then calls showUpiApps with the
 * activity's current app list.
 */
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
        activity.selectedPackage = packageName;
        activity.showUpiApps(activity.upiApps);
    }
}
