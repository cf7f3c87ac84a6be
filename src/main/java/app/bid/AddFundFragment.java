/*
 * Shows an add-funds form whose button checks the typed amount and starts a payment request. A
 * blank field or an amount below 200 only puts an error on the field. Otherwise payNow shows the
 * loading dialog and sends app version, device id, user id, token, amount and a fixed version "2"
 * through initPayment, leaving the reply to PaymentCallback. resultLauncher closes the host
 * activity when an activity it launched returns RESULT_OK.
 */
package app.bid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.games.rngames.R;

import java.util.HashMap;

import app.common.AppUtils;
import app.common.LoadingDialog;
import app.network.ApiClient;
import app.payment.PaymentCallback;
import app.payment.PaymentCallbackBase;
import app.prefs.PreferenceStore;

public class AddFundFragment extends BaseFragment {

    public EditText amountField;
    /**
     * Captured in onAttach and passed to payNow, which is static and has no other way to reach a
     * Context.
     */
    public Context attachedContext;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_fund;
    }

    @Override
    public String getTitle() {
        return "ADD FUNDS";
    }

    @Override
    public void initViews() {

        amountField = (EditText) findRootViewById(R.id.edtAmount);

        findRootViewById(R.id.btnSendRequest).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The empty-text check runs first and the 200 floor second; 200 itself is
                // accepted.
                if (!FieldCheck.textEquals(amountField, "")) {

                    if (AmountParser.parseAmount(amountField)>=200) {
                        // The amount is sent in Double form, so a typed "250" goes out as "250.0".
                        payNow(attachedContext,Double.toString(Double.parseDouble(amountField.getText().toString())),new PaymentCallbackBase(){});
                    } else {
                    amountField.setFocusable(true);
                    amountField.setError("Amount must be grater than 200");
                }
                } else {
                    amountField.setFocusable(true);
                    amountField.setError("This field is required!");
                }
            }
        });


    }

    @Override
    public void onAttach(Context context) {
        attachedContext = context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Any exception while building the map or enqueueing dismisses the loading dialog again and
     * shows the message; String.valueOf turns a null message into the text "null".
     */
    private static void payNow(Context context, String amount, PaymentCallbackBase callback) {
        try {
            LoadingDialog.getInstance(context).show();
            HashMap<String, String> map = new HashMap<>();
            map.put("appVersion", AppUtils.getInstance(context).getAppVersion());
            map.put("deviceId", AppUtils.getInstance(context).getAndroidId());
            map.put("userId", PreferenceStore.getUserId(context).toString());
            map.put("token", PreferenceStore.getToken(context).toString());
            map.put("amount", amount);
            map.put("version", "2");

            // From here the loading dialog stays up until PaymentCallback handles the reply; the
            // anonymous PaymentCallbackBase overrides nothing.
            ApiClient.getInstance().getApiService().initPayment(map).enqueue(new PaymentCallback(context, callback));
        } catch (Exception exception) {
            LoadingDialog.getInstance(context).dismiss();
            Toast.makeText(context,
                    String.valueOf(exception.getMessage()),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Registered as a field initializer, while the fragment is constructed, which meets the rule
     * that registerForActivityResult is called before the fragment is created.
     */
    public ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult o) {
                    if (o.getResultCode() == Activity.RESULT_OK) {
                        requireActivity().finish();
                    }
                }
            });
}
