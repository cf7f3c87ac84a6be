package app.smsretriever;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.auth.api.phone.service.SmsRetrieverApiService;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

public final class SmsRetrieverClient extends com.google.android.gms.auth.api.phone.SmsRetrieverClient {

    public SmsRetrieverClient(Context context) {
        // Adds nothing beyond passing the context to the superclass.
        super(context);
    }

    /**
     * Starts the retriever over the retriever service's binder protocol. Play services is a host
     * service, so the call goes to its stand-in; the Status it reports completes the task.
     */
    @Override
    public Task<Void> startSmsRetriever() {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        try {
            new SmsRetrieverProxy(new SmsRetrieverApiService()).startRetriever(new ResultCallbackImpl(source));
        } catch (RemoteException e) {
            source.setException(e);
        }
        return source.getTask();
    }

    /**
     * The retriever service of this app has no user-consent call.
     */
    @Override
    public Task<Void> startSmsUserConsent(String senderPhoneNumber) {
        return Tasks.forException(new UnsupportedOperationException("SMS user consent is not supported"));
    }
}
