/*
 * Plays two roles. As a RemoteCall it starts the SMS retriever on a connected client's service and
 * completes the given task through a ResultCallbackImpl. As a supplier it wraps the delegate
 * supplier's IntegrityTokenManager in an IntegrityTokenProviderImpl.
 */
package app.smsretriever;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.integrity.IntegrityTokenManager;
import app.integrity.IntegrityTokenProviderImpl;
import playcore.IntegrityServiceSupplier;

public final class SmsRetrieverCall implements RemoteCall, IntegrityServiceSupplier {

    /**
     * Read only by get; accept works from its arguments alone.
     */
    public final Object delegate;

    public SmsRetrieverCall(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public void accept(Object clientObject, Object taskObject) throws RemoteException {
        // clientObject must be an SmsRetrieverGmsClient and taskObject a TaskCompletionSource, or a
        // ClassCastException follows.
        BaseGmsClient client = (SmsRetrieverGmsClient) clientObject;
        // This is an unchecked cast, and the task's type is not verified at runtime.
        TaskCompletionSource<Void> taskSource = (TaskCompletionSource<Void>) taskObject;
        ((SmsRetrieverService) client.getService()).startRetriever(new ResultCallbackImpl(taskSource));
    }

    @Override
    public Object get() {
        // delegate must be a supplier whose result is an IntegrityTokenManager.
        Object service = ((IntegrityServiceSupplier) delegate).get();
        // A new provider wrapper is built on every call; nothing is cached.
        return new IntegrityTokenProviderImpl((IntegrityTokenManager) service);
    }

}
