package app.presenter;

import android.widget.Toast;

import com.games.rngames.model.OnDestroyResponseModel;

import app.common.CutoffRequestPresenter;
import app.contract.CutoffController;
import app.contract.DateSelectContract;
import app.login.DateSelectInteractor;

/** Sends a bid screen's date and type requests for its CutoffRequestPresenter and shows errors. */
public class DateSelectView implements CutoffController, DateSelectContract.DateSelectListener {
    public final DateSelectInteractor interactor;
    public final CutoffRequestPresenter host;
    public final CutoffRequestPresenter presenter;

    public DateSelectView(DateSelectInteractor interactor, CutoffRequestPresenter host) {
        this.interactor = interactor;
        this.host = host;
        this.presenter = host;
    }

    @Override
    public void onError(OnDestroyResponseModel model) {
        presenter.progressDialog.dismiss();
        Toast.makeText(presenter.context, model.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
