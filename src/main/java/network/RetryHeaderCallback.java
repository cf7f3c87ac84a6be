/*
 * Holds one request's url, body and listener until headers arrive, then sends through the
 * transport of the HttpRequestManager it was given.
 */
package network;

import java.util.Map;

/**
 * Once headers are ready, resends body to url. The cache is always bypassed.
 */
public final class RetryHeaderCallback implements HttpRequestManager.HeadersCallback {

    public final HttpRequestManager client;
    public final String url;
    public final String body;
    public final ResponseCallback listener;

    public RetryHeaderCallback(HttpRequestManager client,
                               String url,
                               String body,
                               ResponseCallback listener) {
        this.client = client;
        this.url = url;
        this.body = body;
        this.listener = listener;
    }

    @Override
    public final void onHeaders(Map headers) {
        // The headers map is passed on as received, and the listener gets its response directly
        // from the transport.
        client.transport.send(url, headers, body, listener, false);
    }
}
