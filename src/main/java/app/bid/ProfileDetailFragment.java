/*
 * Shows the profile details screen. Each row opens its own dialog or sheet for an address, bank
 * details or a payment number, shown through the ClickNextActivity's fragment manager. It also
 * creates a UserDetailsLoader whose callback, on a false result, opens LoginActivity and closes
 * the activities in the task.
 */
package app.bid;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.common.UserDetailsLoader;
import app.listener.ConfirmListener;
import com.games.rngames.R;
import com.games.rngames.view.activity.ClickNextActivity;
import com.games.rngames.view.activity.LoginActivity;
import com.games.rngames.view.activity.MainActivity;

public class ProfileDetailFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_profile_detail;
    }

    @Override
    public String getTitle() {
        return "Profile details";
    }

    @Override
    public void initViews() {

        findRootViewById(R.id.lnrAddressDetail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogFragment addAddressSheet = new AddAddressSheet();
                // context is cast to ClickNextActivity here and in every row below, so this screen
                // works only inside that activity.
                addAddressSheet.show(((ClickNextActivity) context).getSupportFragmentManager(), "show");
            }
        });

        findRootViewById(R.id.lnrBankDetails).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogFragment addBankSheet = new AddBankSheet();
                addBankSheet.show(((ClickNextActivity) context).getSupportFragmentManager(), "show");
            }
        });

        findRootViewById(R.id.lnrPaytm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogFragment addPaytmNumberDialog = new AddPaytmNumberDialog();
                addPaytmNumberDialog.show(((ClickNextActivity) context).getSupportFragmentManager(), "show");
            }
        });

        findRootViewById(R.id.lnrGpay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogFragment addGPayDialog = new AddGPayDialog();
                addGPayDialog.show(((ClickNextActivity) context).getSupportFragmentManager(), "show");
            }
        });

        findRootViewById(R.id.lnrPhonePe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogFragment addPhonePeNumberDialog = new AddPhonePeNumberDialog();
                addPhonePeNumberDialog.show(((ClickNextActivity) context).getSupportFragmentManager(), "show");
            }
        });

        // The loader object is not kept; only its callback acts. A true result leaves the screen
        // as it is.
        new UserDetailsLoader(context, new ConfirmListener() {
            @Override
            public void onConfirm(boolean confirm) {
                if (!confirm) {
                    // Login starts first, then finishAffinity closes the task's activities, so
                    // back cannot return to this screen.
                    startActivity(new Intent(context, LoginActivity.class));
                    ((ClickNextActivity) context).finishAffinity();
                }
            }
        });
    }
}
