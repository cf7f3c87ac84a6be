package app.presenter;

import android.widget.Toast;

import com.games.rngames.model.ErrorResponseModel;

import app.common.CutoffRequestPresenter;
import app.contract.CutoffController;
import app.contract.DateSelectContract;
import app.login.DateSelectInteractor;

/** Hears the replies to the date and type requests of its host, a CutoffRequestPresenter, and shows errors. */
public class DateSelectPresenter implements CutoffController, DateSelectContract.DateSelectListener {
    public final DateSelectInteractor interactor;
    public final CutoffRequestPresenter host;

    public DateSelectPresenter(DateSelectInteractor interactor, CutoffRequestPresenter host) {
        this.interactor = interactor;
        this.host = host;
    }

    @Override
    public void onError(ErrorResponseModel model) {
        host.progressDialog.dismiss();
        Toast.makeText(host.context, model.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
