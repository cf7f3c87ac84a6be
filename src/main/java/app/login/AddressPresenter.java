package app.login;

import android.content.Context;

import app.contract.AddressContract;

/**
 * Holds only the context passed in and declares no other members.
 */
public class AddressPresenter implements AddressContract {

    public Context context;
    public AddressPresenter(Context context) {
        this.context=context;
    }
}
