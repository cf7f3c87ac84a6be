package app.smsretriever;

import android.os.IInterface;

/**
 * The callback the SMS retriever service reports a started retriever's Status to.
 */
public interface RetrieverResultListener extends IInterface {
}
