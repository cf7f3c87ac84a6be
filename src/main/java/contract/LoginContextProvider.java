package contract;

import com.games.rngames.model.OnDestroyResponseModel;

public interface LoginContextProvider {

    interface LoginResultListener {
        void showError(OnDestroyResponseModel model);
    }
}
