/*
 * Declares only a nested listener that receives an error response model.
 */
package app.contract;

import com.games.rngames.model.ErrorResponseModel;

public interface UserDetailsContract {

    interface UserDetailsListener {
        void onError(ErrorResponseModel model);
    }
}
