/*
 * Holds the TaskCompletionSource that ResultCallbackStub completes when the retriever service
 * reports its Status.
 */
package app.smsretriever;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ResultCallbackImpl extends SmsResultCallback {

    public final TaskCompletionSource<Void> taskSource;

    public ResultCallbackImpl(TaskCompletionSource<Void> taskSource) {
        this.taskSource = taskSource;
    }

}
