package app.contract;

import com.games.rngames.model.responseModel.GeneralResponseModel;

/** Saving a payment number: the interactor side, and the listener that hears the reply. */
public interface AddNumberContract {

    interface AddNumberListener {
        void onData(GeneralResponseModel model);
    }
}
