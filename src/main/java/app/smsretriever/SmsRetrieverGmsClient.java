/*
 * Connects to the Play services SMS retriever service through BaseGmsClient. BaseGmsClient binds
 * with the start action and expects the binder to carry the descriptor. Once connected, it asks
 * createServiceInterface to wrap the binder in an SmsRetrieverProxy.
 */
package app.smsretriever;

import android.content.Context;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.internal.BaseGmsClient;

/**
 * The Play services client of the SMS retriever service; once connected its service is an
 * SmsRetrieverProxy over the service's binder.
 */
public final class SmsRetrieverGmsClient extends BaseGmsClient<SmsRetrieverService> {

    public SmsRetrieverGmsClient(Context context, Looper looper, int serviceId,
            BaseConnectionCallbacks callbacks, BaseOnConnectionFailedListener listener) {
        super(context, looper, serviceId, callbacks, listener, null);
    }

    @Override
    protected SmsRetrieverService createServiceInterface(IBinder binder) {
        // A new proxy is built over each binder the connection supplies.
        return new SmsRetrieverProxy(binder);
    }

    @Override
    protected String getServiceDescriptor() {
        // Names the remote interface that the service's binder implements.
        return "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService";
    }

    @Override
    protected String getStartServiceAction() {
        // The intent action used to find and bind the service.
        return "com.google.android.gms.auth.api.phone.service.SmsRetrieverApiService.START";
    }
}
