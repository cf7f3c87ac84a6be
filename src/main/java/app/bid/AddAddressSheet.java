/*
 * Shows a bottom sheet with address, city and pincode fields prefilled from the default shared
 * preferences and, on save, sends the entered values to the add-address API. The save handler
 * builds an AddAddressRequestModel, wraps a new AddressInteractor and this sheet in an
 * AddressSubmitTask, shows the shared loading dialog and enqueues the request with an
 * AddressUpdateCallback that receives both. context is captured in onAttach and read in
 * onCreateView and the click handler, so both rely on the fragment being attached before its view
 * is built.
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
import com.games.rngames.model.requestModel.AddAddressRequestModel;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.common.AppUtils;
import app.common.LoadingDialog;
import app.contract.AddressSheetListener;
import app.login.AddressInteractor;
import app.login.AddressUpdateCallback;
import app.network.ApiClient;
import app.prefs.PreferenceStore;
import app.presenter.AddressSubmitTask;

public class AddAddressSheet extends BottomSheetDialogFragment implements AddressSheetListener {

    /**
     * Set in onAttach; used for preferences, toasts, the loading dialog and the interactor.
     */
    public Context context;
    public AddAddressRequestModel requestModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_address, container, false);

        EditText addressField = view.findViewById(R.id.edtAddress);
        EditText cityField = view.findViewById(R.id.edtCity);
        EditText pincodeField = view.findViewById(R.id.edtPincode);

        // Each field shows the value stored under its key, or empty text when the key is absent,
        // so a first-time user starts with blank fields.
        addressField.setText(PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).getString("address", ""));
        cityField.setText(PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).getString("city", ""));
        pincodeField.setText(PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).getString("pincode", ""));

        view.findViewById(R.id.btnSaveAddress).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submits only when all three FieldCheck.textEquals checks against "" are false. Otherwise only
                // the toast below is shown.
                if (!FieldCheck.textEquals(addressField, "")
                        && !FieldCheck.textEquals(cityField, "")
                        && !FieldCheck.textEquals(pincodeField, "")
                ) {
                    // A fresh model on every valid tap replaces the one kept from any earlier
                    // save.
                    requestModel = new AddAddressRequestModel();
                    requestModel.setAddress(addressField.getText().toString());
                    requestModel.setCity(cityField.getText().toString());
                    requestModel.setId(PreferenceStore.getUserId(context));
                    requestModel.setPincode(pincodeField.getText().toString());
                    // The sheet is passed as the task's listener, and the same task goes to the
                    // callback at the end of the chain.
                    AddressSubmitTask submitTask = new AddressSubmitTask(new AddressInteractor(context), AddAddressSheet.this);
                    // The loading dialog is shown before the request is queued, so it is already
                    // visible while the call runs.
                    LoadingDialog.getInstance(context).show();
                    AddressInteractor interactor = (AddressInteractor) submitTask.interactor;
                    // The app version is set last. User id and token travel as separate call
                    // arguments, read through the interactor's context.
                    requestModel.setAppVersion(AppUtils.getInstance(interactor.context).getAppVersion());
                    // enqueue sends the call asynchronously; onClick returns at once and the
                    // result reaches AddressUpdateCallback.
                    ApiClient.getInstance()
                            .getApiService()
                            .getAddAddressRequest(PreferenceStore.getUserId(interactor.context), PreferenceStore.getToken(interactor.context), requestModel)
                            .enqueue(new AddressUpdateCallback(interactor, submitTask));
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
        // setStyle runs here, before the dialog is created, so DialogStyle applies to it.
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
