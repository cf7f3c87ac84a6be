package app.login;

import android.content.Context;

import app.contract.DateSelectContract;

public class DateSelectPresenter implements DateSelectContract {

    /**
     * The context argument is ignored, and this class holds no state.
     */
    public DateSelectPresenter(Context context) {
    }
}
