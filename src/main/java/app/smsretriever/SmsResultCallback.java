/*
 * Base for retriever result callbacks. It fixes the binder descriptor, so incoming transactions
 * must carry that matching interface token.
 */
package app.smsretriever;

public abstract class SmsResultCallback extends ResultCallbackStub implements RetrieverResultListener {

    public SmsResultCallback()
    {
        super("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverResultCallback");
    }

}
