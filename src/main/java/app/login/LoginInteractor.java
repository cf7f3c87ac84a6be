/*
 * A LoginContract implementation that holds no state and ignores its Context.
 */
package app.login;

import android.content.Context;

import contract.LoginContract;

public class LoginInteractor implements LoginContract {

    public LoginInteractor(final Context context) {
    }

}
