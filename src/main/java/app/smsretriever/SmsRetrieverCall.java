package app.smsretriever;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;

import app.integrity.n_2;

public final class SmsRetrieverCall implements RemoteCall, p4.a_2 {

    public final Object delegate;

    public SmsRetrieverCall(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public void accept(Object clientObject, Object taskObject) throws RemoteException {
        // clientObject must be an SmsRetrieverGmsClient and taskObject an h3.j_2, or a
        // ClassCastException follows.
        BaseGmsClient client = (SmsRetrieverGmsClient) clientObject;
        h3.j_2 taskSource = (h3.j_2) taskObject;
        ((SmsRetrieverService) client.getService()).startRetriever(new ResultCallbackImpl(taskSource));
    }

    @Override
    public Object zza() {
        // delegate must be a p4.a_2 whose result is an n_2.
        Object service = ((p4.a_2) delegate).zza();
        return new n4.j_2((n_2) service);
    }

}
