package app.contract;

import com.games.rngames.model.OnDestroyResponseModel;

public interface UserDetailsContract {

    interface UserDetailsListener {
        void onError(OnDestroyResponseModel model);
    }
}
