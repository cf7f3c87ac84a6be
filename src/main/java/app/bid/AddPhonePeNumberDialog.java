/*
 * A bottom-sheet form prefills a number stored under "phonePeNo" and, on save, sends the field's
 * text to AddNumberPresenter with the type "phonePe". The sheet is that presenter's
 * AddNumberCallback: showLoading and hideLoading drive the LoadingDialog for the attached context,
 * and showResult stores the sent number and dismisses the sheet when the status is success.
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

public class AddPhonePeNumberDialog extends BottomSheetDialogFragment implements AddNumberCallback {

    public Context context;
    /**
     * Written by each save click and read by showResult, which stores this value rather than the
     * current field text.
     */
    public AddNumberRequestModel request;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView, so context is set before the preferences and the
        // field are read.
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL,R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_add_phonepe_details,container,false);

        EditText edtPhonePeNumber = rootView.findViewById(R.id.edtPhonePeNumber);

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());

        String phonePeNumber = settings.getString("phonePeNo", "");
        edtPhonePeNumber.setText(phonePeNumber);

        rootView.findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                request = new AddNumberRequestModel();
                request.setPhonePe(edtPhonePeNumber.getText().toString());
                // Each click creates its own presenter and interactor and passes this sheet as the
                // callback that receives the result.
                new AddNumberPresenter(new AddNumberInteractor(context), AddPhonePeNumberDialog.this).addNumber(request, "phonePe");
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
        // The match on "success" ignores case. Any other status only toasts the server message and
        // leaves the sheet open so the number can be sent again.
        if (responseModel.getStatus().equalsIgnoreCase("success")) {
            PreferenceStore.putString(context, "phonePeNo", request.getPhonePe());
            Toast.makeText(context, responseModel.getMessage(), Toast.LENGTH_SHORT).show();
            dismiss();
        }
        else {
            Toast.makeText(context, responseModel.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Errors are not shown on this sheet.
     */
    @Override
    public void showError(ErrorResponseModel response) {

    }
}
