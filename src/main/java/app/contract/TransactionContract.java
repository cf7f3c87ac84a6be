package app.contract;

import com.games.rngames.model.ErrorResponseModel;

/** Marks the transaction history "model"; TransactionListener receives its errors. */
public interface TransactionContract {

    interface TransactionListener {
        void onError(ErrorResponseModel model);
    }
}
