/*
 * Declares the callback that receives a login error, implemented by LoginPresenter.
 */
package contract;

import com.games.rngames.model.ErrorResponseModel;

public interface LoginContract {

    interface LoginResultListener {
        void showError(ErrorResponseModel model);
    }
}
