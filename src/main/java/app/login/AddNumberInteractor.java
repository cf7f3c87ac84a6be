/*
 * Implements AddNumberContract and keeps the Context it is given in a public field.
 */
package app.login;

import android.content.Context;

import app.contract.AddNumberContract;

public class AddNumberInteractor implements AddNumberContract {

    public Context context;
    public AddNumberInteractor(Context context) {
        this.context=context;
    }
}
