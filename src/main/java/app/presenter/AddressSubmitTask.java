package app.presenter;

import android.widget.Toast;

import app.common.LoadingDialog;
import app.contract.AddressContract;
import app.contract.AddressSheetListener;
import app.login.AddressInteractor;
import com.games.rngames.model.ErrorResponseModel;

/** One address save: the sheet that sent it, and what to do when the call fails. */
public class AddressSubmitTask implements AddressContract.AddressListener {
    public final AddressContract interactor;
    public final AddressSheetListener view;

    public AddressSubmitTask(AddressInteractor interactor, AddressSheetListener view) {
        this.interactor = interactor;
        this.view = view;
    }

    /** Closes the loading dialog and shows the error; the sheet stays open. */
    @Override
    public void onError(ErrorResponseModel model) {
        LoadingDialog.getInstance(((AddressInteractor) interactor).context).dismiss();
        Toast.makeText(((AddressInteractor) interactor).context, model.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
