/*
 * Implements BankContract and keeps its construction Context in a public field.
 */
package app.login;

import android.content.Context;

import app.contract.BankContract;

public class BankInteractor implements BankContract {

    public Context context;
    public BankInteractor(Context context) {
        this.context=context;
    }
}
