/*
 * Implements GameProviderContract; its constructor takes a Context and stores nothing.
 */
package app.login;

import android.content.Context;

import app.contract.GameProviderContract;

public class GameProviderInteractor implements GameProviderContract {

    public GameProviderInteractor(Context context) {
    }
}
