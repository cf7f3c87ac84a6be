package app.contract;

import com.games.rngames.model.OnDestroyResponseModel;

/** Marks the bid history "model"; BidHistoryListener receives its errors. */
public interface BidHistoryContract {

    interface BidHistoryListener {
        void onError(OnDestroyResponseModel model);
    }
}
