package app.login;

import android.content.Context;

import app.contract.RechargeContract;

/**
 * Holds only the context passed in and declares no other members.
 */
public class RechargePresenter implements RechargeContract {

    public Context context;
    public RechargePresenter(Context context) {
        this.context=context;
    }
}
