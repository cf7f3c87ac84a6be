// Stand-in for the PhonePe intent SDK (not served): lists the installed apps that open upi://pay links.
package com.phonepe.intent.sdk.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class PhonePe {

    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    /** The UPI apps on this device; throws until init has been called. */
    public static List<UPIApplicationInfo> getUpiApps() throws PhonePeInitException {
        if (context == null) {
            throw new PhonePeInitException("PhonePe.init has not been called");
        }
        PackageManager packageManager = context.getPackageManager();
        List<UPIApplicationInfo> apps = new ArrayList<>();
        Intent upiIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay"));
        for (ResolveInfo info : packageManager.queryIntentActivities(upiIntent, 0)) {
            apps.add(new UPIApplicationInfo(info.activityInfo.packageName, info.loadLabel(packageManager).toString()));
        }
        return apps;
    }
}
