package app.contract;

import com.games.rngames.model.ErrorResponseModel;
import com.games.rngames.model.responseModel.GeneralResponseModel;

/** A payment number sheet, as the view of an AddNumberPresenter. */
public interface AddNumberCallback {
    void showLoading();

    void hideLoading();

    /** The server's reply, whatever its status. */
    void showResult(GeneralResponseModel responseModel);

    /** An HTTP error or a failed call. */
    void showError(ErrorResponseModel model);
}
