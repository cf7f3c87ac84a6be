package app.contract;

import com.games.rngames.model.responseModel.GeneralResponseModel;

/** Saving a payment number: the presenter side, and the listener that hears the reply. */
public interface RechargeContract {

    interface RechargeListener {
        void onData(GeneralResponseModel model);
    }
}
