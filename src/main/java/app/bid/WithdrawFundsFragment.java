/*
 * A withdrawal request form. On send, the amount field is checked in order: it must not be empty,
 * must lie within 200 to 3000, and must be below the stored wallet balance. The first failing
 * check marks the field with an error. Otherwise a CommonRequestModel with the credentials and the
 * typed amount is posted, the LoadingDialog is shown, and WithdrawRequestCallback receives the
 * response along with this fragment. initViews also fills two text views with the stored contact
 * number.
 */
package app.bid;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.common.AppUtils;
import app.common.LoadingDialog;
import app.network.ApiClient;
import app.prefs.PreferenceStore;
import com.games.rngames.R;
import com.games.rngames.model.requestModel.CommonRequestModel;

public class WithdrawFundsFragment extends BaseFragment {



    /**
     * Kept as a field so the click handler can read and mark the same input.
     */
    public EditText amountInput;
    /**
     * Prefix text; initViews appends the stored contact number to it for txtMessageWithMobile.
     */
    public String note = "NOTE: Send details of transaction on whatsapp +91 ";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_withdraw_funds;
    }

    @Override
    public String getTitle() {
        return "Withdraw Funds";
    }

    @Override
    public void initViews() {
        amountInput = (EditText) findRootViewById(R.id.edtAmount);
        findRootViewById(R.id.btnSendRequest).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks stop at the first failure. For example, 150 fails the range check,
                // while 200 and 3000 both pass it.
                if (FieldCheck.textEquals(amountInput, "")) {
                    amountInput.setFocusable(true);
                    amountInput.setError("This field is required!");
                }
                else if (AmountParser.parseAmount(amountInput) < 200 || AmountParser.parseAmount(amountInput) > 3000) {
                    amountInput.setFocusable(true);
                    amountInput.setError("Amount must be grater than 200 and less than 3000.");
                }
                else if (Long.parseLong(PreferenceStore.getWalletBalance(context)) <= AmountParser.parseAmount(amountInput)) {
                    // The balance is parsed from the stored string, and equality also fails: a
                    // balance of 500 rejects a request of 500 but accepts 499.
                    amountInput.setFocusable(true);
                    amountInput.setError("Your wallet amount less than request amount.");
                }
                else {
                    CommonRequestModel requestModel = new CommonRequestModel();
                    requestModel.setUserId(PreferenceStore.getUserId(context));
                    requestModel.setToken(PreferenceStore.getToken(context));
                    requestModel.setDeviceId(AppUtils.getInstance(context).getAndroidId());
                    requestModel.setAppVersion(AppUtils.getInstance(context).getAppVersion());
                    // The amount is sent as the raw field text, not the parsed value used in the
                    // checks.
                    requestModel.setAmount(amountInput.getText().toString());
                    // Shown just before the call; the outcome goes to WithdrawRequestCallback,
                    // which is handed this fragment.
                    LoadingDialog.getInstance(context).show();
                    ApiClient.getInstance().getApiService().getWithdrawlAmountRequest(requestModel)
                            .enqueue(new WithdrawRequestCallback(WithdrawFundsFragment.this));
                }
            }
        });

        TextView txtMessageWithMobile = (TextView) findRootViewById(R.id.txtMessageWithMobile);
        TextView txtWhatsappNumber = (TextView) findRootViewById(R.id.txtWhatsappNumber);

        // Both texts use the same PreferenceStore contact number, once after note and once after a
        // "+91 " prefix.
        txtMessageWithMobile.setText(note + PreferenceStore.getContactNumber(context));
        txtWhatsappNumber.setText("+91 " + PreferenceStore.getContactNumber(context));
    }
}
