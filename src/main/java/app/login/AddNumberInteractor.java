package app.login;

import android.content.Context;

import app.contract.RechargeContract;

/**
 * Holds only the context passed in and declares no other members.
 */
public class AddNumberInteractor implements RechargeContract {

    public Context context;
    public AddNumberInteractor(Context context) {
        this.context=context;
    }
}
