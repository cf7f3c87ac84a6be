package contract;

import com.games.rngames.model.OnDestroyResponseModel;

public interface LoginContract {

    interface LoginResultListener {
        void showError(OnDestroyResponseModel model);
    }
}
