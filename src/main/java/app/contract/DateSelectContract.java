package app.contract;

import com.games.rngames.model.OnDestroyResponseModel;

public interface DateSelectContract {

    interface DateSelectListener {
        void onError(OnDestroyResponseModel model);
    }
}
