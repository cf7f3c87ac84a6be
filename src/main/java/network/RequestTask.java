/*
 * Runs one request through a RequestExecutor on an AsyncTask background thread and reports the
 * outcome to a listener on the main thread. All inputs are fixed at construction, and the
 * executor's own config is passed along with them.
 */
package network;

import android.os.AsyncTask;

import java.util.Map;

public class RequestTask extends AsyncTask<Void, Void, RequestExecutor.Result> {

    public final RequestExecutor executor;
    public final String endPoint;
    public final boolean followRedirects;
    public final boolean useCache;
    public final Map<String, String> headers;
    public final String body;
    public final network.ResponseCallback listener;

    public RequestTask(
        RequestExecutor executor,
        String endPoint,
        boolean followRedirects,
        boolean useCache,
        Map<String, String> headers,
        String body,
        network.ResponseCallback listener
    ) {
        this.executor = executor;
        this.endPoint = endPoint;
        this.followRedirects = followRedirects;
        this.useCache = useCache;
        this.headers = headers;
        this.body = body;
        this.listener = listener;
    }

    @Override
    public RequestExecutor.Result doInBackground(Void... voids) {
        // execute returns a builder; build turns it into the Result that onPostExecute receives.
        return executor.execute(
            endPoint,
            followRedirects,
            useCache,
            false,
            headers,
            body,
            executor.config
        ).build();
    }

    @Override
    public void onPostExecute(RequestExecutor.Result result) {
        // With no listener the result is dropped; otherwise success selects onSuccess with the
        // data, and failure selects onFailure with both the code and the data.
        if (listener != null) {
            if (result.success) {
                listener.onSuccess(result.data);
            } else {
                listener.onFailure(result.code, result.data);
            }
        }
    }
}
