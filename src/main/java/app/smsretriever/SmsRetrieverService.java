/*
 * Contract for a retriever service that takes a result listener and may fail with a
 * RemoteException.
 */
package app.smsretriever;

import android.os.IInterface;
import android.os.RemoteException;

public interface SmsRetrieverService extends IInterface {
    void startRetriever(RetrieverResultListener callback) throws RemoteException;
}
