/*
 * Implements DateSelectContract; its constructor takes a Context but stores nothing.
 */
package app.login;

import android.content.Context;

import app.contract.DateSelectContract;

public class DateSelectInteractor implements DateSelectContract {

    public DateSelectInteractor(Context context) {
    }
}
