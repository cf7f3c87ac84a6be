package app.contract;

import com.games.rngames.model.ErrorResponseModel;

/** Saving bank details: the presenter side, and the listener that hears a failed call. */
public interface BankContract {

    interface BankListener {
        void onError(ErrorResponseModel model);
    }
}
