package app.presenter;

import android.widget.Toast;

import app.common.LoadingDialog;
import app.contract.AddressContract;
import app.contract.AddressSheetListener;
import app.login.AddressPresenter;
import com.games.rngames.model.ErrorResponseModel;

/** One address save: the sheet that sent it, and what to do when the call fails. */
public class AddressSubmitTask implements AddressContract.AddressListener {
    public final AddressContract presenter;
    public final AddressSheetListener view;

    public AddressSubmitTask(AddressPresenter presenter, AddressSheetListener view) {
        this.presenter = presenter;
        this.view = view;
    }

    /** Closes the loading dialog and shows the error; the sheet stays open. */
    @Override
    public void onError(ErrorResponseModel model) {
        LoadingDialog.getInstance(((AddressPresenter) presenter).context).dismiss();
        Toast.makeText(((AddressPresenter) presenter).context, model.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
