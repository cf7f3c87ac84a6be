package app.contract;

import com.games.rngames.model.OnDestroyResponseModel;

/** Marks the transaction history "model"; TransactionListener receives its errors. */
public interface TransactionContract {

    interface TransactionListener {
        void onError(OnDestroyResponseModel model);
    }
}
