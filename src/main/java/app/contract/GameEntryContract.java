package app.contract;

import com.games.rngames.model.OnDestroyResponseModel;

public interface GameEntryContract {

    interface GameEntryListener {
        void onError(OnDestroyResponseModel model);
    }
}
