/*
 * A bottom-sheet form prefills a stored number and, on save, sends it to AddNumberPresenter with
 * the type "paytm". The sheet passes itself as the AddNumberCallback, so the presenter reports
 * back through showLoading, hideLoading, showResult and showError, which use LoadingDialog and
 * toasts. The request field links the save click to showResult, which stores the sent number under
 * "paytmNo" and closes the sheet on a success status.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.LoadingDialog;
import app.contract.AddNumberCallback;
import app.login.AddNumberInteractor;
import app.prefs.PreferenceStore;
import app.presenter.AddNumberPresenter;
import com.games.rngames.R;
import com.games.rngames.model.ErrorResponseModel;
import com.games.rngames.model.requestModel.AddNumberRequestModel;
import com.games.rngames.model.responseModel.GeneralResponseModel;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class AddPaytmNumberDialog extends BottomSheetDialogFragment implements AddNumberCallback {

    public Context context;
    /**
     * Set on each save click and read again in showResult, so the number stored on success is the
     * one that was sent, not whatever the field holds later.
     */
    public AddNumberRequestModel request;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL,R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_add_paytm_detail,container,false);

        EditText edtPaytmNo = rootView.findViewById(R.id.edtPaytmNo);

        // Reads "paytmNo", the key showResult passes to PreferenceStore.putString; with nothing
        // stored, the default leaves the field blank.
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());

        String paytmNumber=settings.getString("paytmNo", "");
        edtPaytmNo.setText(paytmNumber);

        rootView.findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // When the field matches "", a toast asks for input and nothing is sent.
                 if (FieldCheck.textEquals(edtPaytmNo, "")) {
                     Toast.makeText(context,"All fields are required!",Toast.LENGTH_SHORT).show();
                 }
                 else {
                     request = new AddNumberRequestModel();
                     request.setPaytmNo(edtPaytmNo.getText().toString());
                     // Each click builds a new presenter and interactor, with this sheet as the
                     // callback for the outcome.
                     new AddNumberPresenter(new AddNumberInteractor(context), AddPaytmNumberDialog.this).addNumber(request, "paytm");
                 }
            }
        });

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void showLoading() {
        LoadingDialog.getInstance(context).show();
    }

    @Override
    public void hideLoading() {
        LoadingDialog.getInstance(context).dismiss();
    }

    @Override
    public void showResult(GeneralResponseModel responseModel) {
        // The status is compared ignoring case, so "SUCCESS" also counts. Any other status only
        // shows the server message and keeps the sheet open for another try.
        if (responseModel.getStatus().equalsIgnoreCase("success")) {
            PreferenceStore.putString(context, "paytmNo", request.getPaytmNo());
            Toast.makeText(context, responseModel.getMessage(), Toast.LENGTH_SHORT).show();
            dismiss();
        }
        else {
            Toast.makeText(context, responseModel.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showError(ErrorResponseModel response) {
        Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
