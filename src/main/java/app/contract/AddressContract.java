package app.contract;

import com.games.rngames.model.ErrorResponseModel;

/** Saving an address: the presenter side, and the listener that hears a failed call. */
public interface AddressContract {

    interface AddressListener {
        void onError(ErrorResponseModel model);
    }
}
