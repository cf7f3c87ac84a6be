/*
 * Shows a bottom sheet with account number, holder name, IFSC code and bank name fields prefilled
 * from the default shared preferences, and on save sends them to the add-bank API. The save
 * handler fills an AddBankRequestModel, wraps a new BankInteractor and this sheet in a
 * BankSubmitTask, shows the shared loading dialog and enqueues the request with a
 * BankUpdateCallback that gets both the interactor and the task. context comes from onAttach, so
 * onCreateView and the click handler rely on the fragment being attached before its view is built.
 */
package app.bid;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.games.rngames.R;
import com.games.rngames.model.requestModel.AddBankRequestModel;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.common.AppUtils;
import app.common.LoadingDialog;
import app.contract.BankSheetListener;
import app.login.BankInteractor;
import app.login.BankUpdateCallback;
import app.network.ApiClient;
import app.prefs.PreferenceStore;
import app.presenter.BankSubmitTask;

public class AddBankSheet extends BottomSheetDialogFragment implements BankSheetListener {

    /**
     * Captured in onAttach and read for preferences, toasts, the loading dialog and the
     * interactor.
     */
    public Context context;
    public AddBankRequestModel requestModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_bank_detail, container, false);
        EditText edtAccountNo = view.findViewById(R.id.edtAccountNo);
        EditText edtHolderName = view.findViewById(R.id.edtAccountHolderName);
        EditText edtIfscCode = view.findViewById(R.id.edtIfscCode);
        EditText edtBankName = view.findViewById(R.id.edtBankName);

        // A missing key leaves its field empty; a stored value appears as editable text.
        edtAccountNo.setText(PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).getString("accountNo", ""));
        edtHolderName.setText(PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).getString("accountHolderName", ""));
        edtIfscCode.setText(PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).getString("ifscCode", ""));
        edtBankName.setText(PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).getString("bankName", ""));
        view.findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submits only when all four FieldCheck.textEquals checks against "" are false. Otherwise only the
                // toast is shown.
                if (!FieldCheck.textEquals(edtAccountNo, "")
                        && !FieldCheck.textEquals(edtBankName, "")
                        && !FieldCheck.textEquals(edtHolderName, "")
                        && !FieldCheck.textEquals(edtIfscCode, "")) {
                    // Each valid tap builds a new model, replacing the one kept from an earlier
                    // save.
                    requestModel = new AddBankRequestModel();
                    requestModel.setAccountNo(edtAccountNo.getText().toString());
                    requestModel.setAccountHolderName(edtHolderName.getText().toString());
                    requestModel.setBankName(edtBankName.getText().toString());
                    requestModel.setIfscCode(edtIfscCode.getText().toString());
                    requestModel.setId(PreferenceStore.getUserId(context));
                    // This sheet is the task's listener; the task and its interactor both reach
                    // the callback below.
                    BankSubmitTask submitTask = new BankSubmitTask(new BankInteractor(context), AddBankSheet.this);
                    LoadingDialog.getInstance(context).show();
                    // Reads back the interactor just passed in, through the task's interactor
                    // field with a cast, so its context supplies version, user id and token.
                    BankInteractor interactor = (BankInteractor) submitTask.interactor;
                    // The app version is set last, read through the interactor's context, like the
                    // user id and token.
                    requestModel.setAppVersion(AppUtils.getInstance(interactor.context).getAppVersion());
                    // The call runs asynchronously and onClick returns at once; the loading dialog
                    // is already showing when it is queued.
                    ApiClient.getInstance()
                            .getApiService()
                            .getAddBankRequest(PreferenceStore.getUserId(interactor.context), PreferenceStore.getToken(interactor.context), requestModel)
                            .enqueue(new BankUpdateCallback(interactor, submitTask));
                } else {
                    Toast.makeText(context, "All fields are required!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied in onCreate, before the dialog exists, so DialogStyle takes effect.
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
