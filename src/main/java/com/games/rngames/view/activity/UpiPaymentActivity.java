/*
 * Lets the user pick a UPI app to pay the amount passed in the extras. onCreate initialises the
 * PhonePe SDK and reads "amount", "mobileNumber" and "vpaAddress". It then keeps only four package
 * names from the SDK's installed UPI apps and draws one row per app. Each row's click goes to
 * PackageSelectListener with that package name. showUpiApps rebuilds every row and shows the check
 * mark only where the package equals selectedPackage. A click on the apps section goes to
 * UpiPayClickListener.
 */
package com.games.rngames.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.games.rngames.R;
import com.phonepe.intent.sdk.api.PhonePe;
import com.phonepe.intent.sdk.api.PhonePeInitException;
import com.phonepe.intent.sdk.api.UPIApplicationInfo;

import databinding.ActivityUpiPaymentBinding;
import databinding.ItemUpiAppsBinding;

import dev.shreyaspatil.easyupipayment.EasyUpiPayment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.screens.PackageSelectListener;
import app.screens.PaymentDoneActivity;
import app.screens.UpiPayClickListener;

public final class UpiPaymentActivity extends PaymentDoneActivity
{
    public ActivityUpiPaymentBinding binding;
    public String amount = "0";
    public String vpaAddress = "";
    public String selectedPackage = "";
    public static final int REQUEST_CODE = 0;
    public EasyUpiPayment easyUpiPayment;
    public List<UPIApplicationInfo> upiApps = Collections.emptyList();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_upi_payment);
        // Initialisation must come before getUpiApps below; if the SDK is not ready that call
        // throws PhonePeInitException, handled with an empty list.
        PhonePe.init(this);

        try {
            String amountExtra = getIntent().getStringExtra("amount");
            // Any missing extra throws here and the catch swallows it. A missing amount leaves
            // amount at "0", and any missing extra leaves amountText unset because setText runs
            // last.
            amount = Objects.requireNonNull(amountExtra);
            // mobileNumber is only checked for presence and not stored.
            Objects.requireNonNull(getIntent().getStringExtra("mobileNumber"));
            String vpa = getIntent().getStringExtra("vpaAddress");
            vpaAddress = Objects.requireNonNull(vpa);
            // Shows the amount after a rupee sign, e.g. "₹ 250".
            binding.amountText.setText("\u20b9 " + amount);
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<UPIApplicationInfo> appsToShow;

        try {
            List<UPIApplicationInfo> supportedApps = new ArrayList<>();
            // appsToShow refers to the list being filled, so it holds the filtered apps once the
            // loop ends.
            appsToShow = supportedApps;
            // only the supported UPI apps are listed
            for (UPIApplicationInfo info : PhonePe.getUpiApps()) {
                // Objects.equals tolerates a null package name, and apps keep the order the SDK
                // returned them in.
                if (Objects.equals(info.getPackageName(), "net.one97.paytm")
                        || Objects.equals(info.getPackageName(), "com.phonepe.app")
                        || Objects.equals(info.getPackageName(), "com.google.android.apps.nbu.paisa.user")
                        || Objects.equals(info.getPackageName(), "in.org.npci.upiapp")) {
                    supportedApps.add(info);
                }
            }
        } catch (PhonePeInitException e) {
            e.printStackTrace();
            // An empty list makes showUpiApps show the no-apps text instead of the section.
            appsToShow = Collections.emptyList();
        }

        // The field keeps the filtered list so code outside onCreate sees the same apps that were
        // drawn.
        upiApps = appsToShow;
        showUpiApps(appsToShow);
        binding.appsSection.setOnClickListener(new UpiPayClickListener(this));
    }

    public final void showUpiApps(List<UPIApplicationInfo> appsList) {
        try {
           // Empty input hides the section and shows noAppsText; otherwise the section is rebuilt.
           if (!appsList.isEmpty()) {
               binding.noAppsText.setVisibility(View.GONE);
               binding.appsSection.setVisibility(View.VISIBLE);
               // Clearing first lets repeated calls redraw without duplicating rows.
               binding.appsList.removeAllViews();

               for (UPIApplicationInfo info : appsList) {
                   LayoutInflater layoutInflater = getLayoutInflater();
                   // Inflated with no parent and not attached; the root is added to appsList at
                   // the end of each pass.
                   ItemUpiAppsBinding appBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_upi_apps, null, false);

                   appBinding.appName.setText(info.getApplicationName());
                   // getApplicationIcon throws if the package is no longer installed; the outer
                   // catch then ends the loop, leaving only the rows already added.
                   appBinding.appIcon.setImageDrawable(getPackageManager().getApplicationIcon(info.getPackageName()));
                   appBinding.itemLayout.setOnClickListener(new PackageSelectListener(this, info.getPackageName()));
                   // selectedPackage starts as "", so no row is checked on the first draw.
                   appBinding.selectedCheck.setVisibility(
                           Objects.equals(selectedPackage, info.getPackageName()) ? View.VISIBLE : View.GONE
                   );

                   binding.appsList.addView(appBinding.getRoot());
               }
           } else {
               binding.noAppsText.setVisibility(View.VISIBLE);
               binding.appsSection.setVisibility(View.GONE);
           }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
