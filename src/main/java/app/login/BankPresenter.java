package app.login;

import android.content.Context;

import app.contract.BankContract;

/**
 * Holds only the context passed in and declares no other members.
 */
public class BankPresenter implements BankContract {

    public Context context;
    public BankPresenter(Context context) {
        this.context=context;
    }
}
