/*
 * Implements UserDetailsContract and keeps the Context given to its constructor in a public field.
 */
package app.login;

import android.content.Context;

import app.contract.UserDetailsContract;

public class UserDetailsInteractor implements UserDetailsContract {

    public Context context;
    public UserDetailsInteractor(Context context) {
        this.context=context;
    }
}
