package app.presenter;

import android.widget.Toast;

import app.common.LoadingDialog;
import app.contract.BankContract;
import app.contract.BankSheetListener;
import app.login.BankInteractor;
import com.games.rngames.model.ErrorResponseModel;

/** One bank details save: the sheet that sent it, and what to do when the call fails. */
public class BankSubmitTask implements BankContract.BankListener {
    public final BankContract interactor;
    public final BankSheetListener view;

    public BankSubmitTask(BankInteractor interactor, BankSheetListener view) {
        this.interactor = interactor;
        this.view = view;
    }

    /** Closes the loading dialog and shows the error; the sheet stays open. */
    @Override
    public void onError(ErrorResponseModel model) {
        LoadingDialog.getInstance(((BankInteractor) interactor).context).dismiss();
        Toast.makeText(((BankInteractor) interactor).context, model.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
