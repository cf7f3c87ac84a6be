/*
 * Client-side binder proxy for the retriever service. startRetriever writes the interface token
 * and the callback's binder into a parcel, sends transaction 1 to the remote binder, and rethrows
 * any exception the remote side wrote into the reply.
 */
package app.smsretriever;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class SmsRetrieverProxy implements SmsRetrieverService, IInterface {

    public final IBinder remote;

    public SmsRetrieverProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public final void startRetriever(RetrieverResultListener callback) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService");
        // The callback must be a ResultCallbackStub, since its binder is the object the service
        // calls back.
        parcel.writeStrongBinder((ResultCallbackStub) callback);
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(1, parcel, reply, 0);
            reply.readException();
        } finally {
            parcel.recycle();
            reply.recycle();
        }
    }
}
