package app.smsretriever;

public final class ResultCallbackImpl extends SmsResultCallback {

    /**
     * ResultCallbackStub completes this task source when transaction 1 arrives.
     */
    public final h3.j_2 taskSource;

    public ResultCallbackImpl(h3.j_2 taskSource) {
        this.taskSource = taskSource;
    }

}
