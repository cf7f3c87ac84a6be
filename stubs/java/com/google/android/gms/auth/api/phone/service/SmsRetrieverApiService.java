// Stand-in for Play services' SMS retriever service (a host service on a phone): it starts every retriever it is asked to.
package com.google.android.gms.auth.api.phone.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class SmsRetrieverApiService extends Binder {

    /**
     * Transaction 1 starts a retriever: the reply carries no exception, and the caller's callback
     * gets a success Status on its transaction 1.
     */
    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService");
        IBinder callback = data.readStrongBinder();
        reply.writeNoException();
        Parcel result = Parcel.obtain();
        try {
            result.writeInterfaceToken("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverResultCallback");
            result.writeInt(1);
            Status.RESULT_SUCCESS.writeToParcel(result, 0);
            callback.transact(1, result, null, IBinder.FLAG_ONEWAY);
        } finally {
            result.recycle();
        }
        return true;
    }
}
