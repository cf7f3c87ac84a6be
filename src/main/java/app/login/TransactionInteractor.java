/*
 * Implements TransactionContract; its constructor takes a Context and keeps nothing.
 */
package app.login;

import android.content.Context;

import app.contract.TransactionContract;

public class TransactionInteractor implements TransactionContract {

    public TransactionInteractor(Context context) {
    }
}
