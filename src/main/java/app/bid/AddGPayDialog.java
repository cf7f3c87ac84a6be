/*
 * Bottom-sheet dialog that edits the user's googlePay number. onCreateView fills the field from
 * the default SharedPreferences key "googlePayNo". Save wraps the typed number in an
 * AddNumberRequestModel and hands it to AddNumberPresenter with the kind "googlePay". The
 * presenter then reports back through the AddNumberCallback methods here: loading on and off, a
 * result, or an error.
 */
package app.bid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.games.rngames.R;
import com.games.rngames.model.ErrorResponseModel;
import com.games.rngames.model.requestModel.AddNumberRequestModel;
import com.games.rngames.model.responseModel.GeneralResponseModel;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.common.LoadingDialog;
import app.contract.AddNumberCallback;
import app.login.AddNumberInteractor;
import app.presenter.AddNumberPresenter;
import app.prefs.PreferenceStore;

public class AddGPayDialog extends BottomSheetDialogFragment implements AddNumberCallback {

    /**
     * Kept from the last Save so showResult can store exactly the number that was sent.
     */
    public AddNumberRequestModel requestModel;
    /**
     * Set in onAttach; onCreateView and the callbacks rely on it, and the fragment lifecycle runs
     * them after attach.
     */
    public Context context;

    @Override
    public void showLoading() {
        LoadingDialog.getInstance(context).show();
    }

    @Override
    public void hideLoading() {
        LoadingDialog.getInstance(context).dismiss();
    }

    @Override
    public void showResult(GeneralResponseModel response) {
        // On a "success" status, in any case, the number is saved under "googlePayNo" and the
        // sheet closes. Any other status only shows the server message and leaves the sheet open
        // for another try.
        if (response.getStatus().equalsIgnoreCase("success")) {
            PreferenceStore.putString(context, "googlePayNo", requestModel.getGooglePay());
            Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
            dismiss();
        } else {
            Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showError(ErrorResponseModel response) {
        Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme comes from DialogStyle.
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_add_gpay_details, container, false);

        final EditText googlePayField = v.findViewById(R.id.edtGPayNo);
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        googlePayField.setText(preferences.getString("googlePayNo", ""));

        v.findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestModel = new AddNumberRequestModel();
                requestModel.setGooglePay(googlePayField.getText().toString());
                // A fresh presenter and interactor are built for every tap, with this dialog
                // passed as the callback.
                new AddNumberPresenter(new AddNumberInteractor(context), AddGPayDialog.this).addNumber(requestModel,"googlePay");
            }
        });
        return v;
    }
}
