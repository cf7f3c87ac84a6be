package network;

import java.util.Map;

/**
 * Once headers are ready, sends the stored request: body goes to url as it is, and caching is
 * always off.
 */
public final class CookieHeaderCallback implements HttpRequestManager.HeadersCallback {

    public final HttpRequestManager client;
    public final String url;
    public final String body;
    public final network.ResponseCallback listener;

    public CookieHeaderCallback(
        HttpRequestManager client,
        String url,
        String body,
        network.ResponseCallback listener
    ) {
        this.client = client;
        this.url = url;
        this.body = body;
        this.listener = listener;
    }

    @Override
    public final void onHeaders(Map headers) {
        client.transport.send(url, headers, body, listener, false);
    }
}
