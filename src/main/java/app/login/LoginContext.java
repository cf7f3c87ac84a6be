package app.login;

import android.content.Context;

import contract.LoginContextProvider;

/**
 * Holds no state; the given Context is not stored.
 */
public class LoginContext implements LoginContextProvider {

    public LoginContext(final Context context) {
    }

}
