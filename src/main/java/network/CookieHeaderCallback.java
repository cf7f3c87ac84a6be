package network;

import java.util.Map;

/**
 * Once headers are ready, sends the stored request. tag is passed as the body, and caching is
 * always off.
 */
public final class CookieHeaderCallback implements HttpRequestManager.HeadersCallback {

    public final HttpRequestManager client;
    public final String url;
    public final String tag;
    public final network.ResponseCallback listener;

    public CookieHeaderCallback(
        HttpRequestManager client,
        String url,
        String tag,
        network.ResponseCallback listener
    ) {
        this.client = client;
        this.url = url;
        this.tag = tag;
        this.listener = listener;
    }

    @Override
    public final void onHeaders(Map headers) {
        client.transport.send(url, headers, tag, listener, false);
    }
}
