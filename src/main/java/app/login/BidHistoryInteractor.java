/*
 * Implements BidHistoryContract; the constructor ignores its Context and keeps no state.
 */
package app.login;

import android.content.Context;

import app.contract.BidHistoryContract;

public class BidHistoryInteractor implements BidHistoryContract {

    public BidHistoryInteractor(Context context) {
    }
}
