package app.presenter;

import android.widget.Toast;

import com.games.rngames.model.ErrorResponseModel;

import app.common.CutoffRequestPresenter;
import app.contract.CutoffController;
import app.contract.DateSelectContract;
import app.login.DateSelectPresenter;

/** Sends a bid screen's date and type requests for its CutoffRequestPresenter and shows errors. */
public class DateSelectView implements CutoffController, DateSelectContract.DateSelectListener {
    public final DateSelectPresenter model;
    public final CutoffRequestPresenter host;
    public final CutoffRequestPresenter presenter;

    public DateSelectView(DateSelectPresenter model, CutoffRequestPresenter host) {
        this.model = model;
        this.host = host;
        this.presenter = host;
    }

    @Override
    public void onError(ErrorResponseModel model) {
        presenter.progressDialog.dismiss();
        Toast.makeText(presenter.context, model.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
