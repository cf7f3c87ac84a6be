/*
 * Binder stub for the SMS retriever result callback. It registers itself under the descriptor
 * given at construction, and for transaction code 1 it reads an optional Status from the parcel
 * and completes the held task with success or an API exception.
 */
package app.smsretriever;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;

public class ResultCallbackStub extends Binder implements IInterface {
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean result = false;
        boolean handled;
        // codes above the user range go to the base Binder
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            handled = super.onTransact(code, data, reply, flags);
        } else {
            // enforceInterface throws a SecurityException when the caller wrote a different
            // interface token.
            data.enforceInterface(getInterfaceDescriptor());
            handled = false;
        }

        if (handled) {
            return true;
        }

        // This cast and the one below require the object to be a ResultCallbackImpl, or a
        // ClassCastException is thrown.
        SmsResultCallback callback = (SmsResultCallback) this;
        if (code == 1) {
            // A leading int of 0 means no Status was written, so status stays null.
            Status status = data.readInt() == 0 ? null : Status.CREATOR.createFromParcel(data);
            TaskUtil.setResultOrApiException(status, ((ResultCallbackImpl) callback).taskSource);
            result = true;
        }
        // Any code other than 1 that the base class did not handle returns false.
        return result;
    }

    public ResultCallbackStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
