package app.contract;

import com.games.rngames.model.ErrorResponseModel;

/** Marks the bid history "model"; BidHistoryListener receives its errors. */
public interface BidHistoryContract {

    interface BidHistoryListener {
        void onError(ErrorResponseModel model);
    }
}
