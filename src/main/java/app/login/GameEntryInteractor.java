/*
 * Implements GameEntryContract; the constructor receives a Context and keeps nothing.
 */
package app.login;

import android.content.Context;

import app.contract.GameEntryContract;

public class GameEntryInteractor implements GameEntryContract {

    public GameEntryInteractor(Context context) {
    }
}
