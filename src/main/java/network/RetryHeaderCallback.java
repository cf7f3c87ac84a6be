package network;

import java.util.Map;

/**
 * Once headers are ready, resends to url with tag as the body. The cache is always bypassed.
 */
public final class RetryHeaderCallback implements HttpRequestManager.HeadersCallback {

    public final HttpRequestManager client;
    public final String url;
    public final String tag;
    public final ResponseCallback listener;

    public RetryHeaderCallback(HttpRequestManager client,
                               String url,
                               String tag,
                               ResponseCallback listener) {
        this.client = client;
        this.url = url;
        this.tag = tag;
        this.listener = listener;
    }

    @Override
    public final void onHeaders(Map h) {
        client.transport.send(url, h, tag, listener, false);
    }
}
