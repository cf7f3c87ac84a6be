/*
 * Binder for a single result callback from the integrity service. Transaction code 2 is checked
 * against DESCRIPTOR and its Bundle is passed to the subclass's onRequestIntegrityToken; every
 * other code goes to Binder's default handling.
 */
package playcore;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The binder the integrity service answers a token request on: transaction 2 carries the result
 * Bundle.
 */
public abstract class IntegrityCallbackStub extends Binder implements IInterface {
    public static final String DESCRIPTOR = "com.google.android.play.core.integrity.protocol.IIntegrityServiceCallback";

    public IntegrityCallbackStub() {
        // Registers this object under DESCRIPTOR, so a caller in the same process gets it back
        // from queryLocalInterface.
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 2) {
            return super.onTransact(code, data, reply, flags);
        }
        // Throws SecurityException if the caller wrote a different interface token.
        data.enforceInterface(DESCRIPTOR);
        onRequestIntegrityToken(data.readBundle(getClass().getClassLoader()));
        return true;
    }

    public abstract void onRequestIntegrityToken(Bundle result);
}
