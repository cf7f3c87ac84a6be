package app.presenter;

import android.widget.Toast;

import app.common.LoadingDialog;
import app.contract.BankContract;
import app.contract.BankSheetListener;
import app.login.BankPresenter;
import com.games.rngames.model.ErrorResponseModel;

/** One bank details save: the sheet that sent it, and what to do when the call fails. */
public class BankSubmitTask implements BankContract.BankListener {
    public final BankContract presenter;
    public final BankSheetListener view;

    public BankSubmitTask(BankPresenter presenter, BankSheetListener view) {
        this.presenter = presenter;
        this.view = view;
    }

    /** Closes the loading dialog and shows the error; the sheet stays open. */
    @Override
    public void onError(ErrorResponseModel model) {
        LoadingDialog.getInstance(((BankPresenter) presenter).context).dismiss();
        Toast.makeText(((BankPresenter) presenter).context, model.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
