/*
 * Implements AddressContract and holds the Context passed at construction in a public field.
 */
package app.login;

import android.content.Context;

import app.contract.AddressContract;

public class AddressInteractor implements AddressContract {

    public Context context;
    public AddressInteractor(Context context) {
        this.context=context;
    }
}
