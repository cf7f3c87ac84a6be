package network;

import java.util.Map;

/**
 * Holds the transport that the header callbacks send their requests through.
 */
public class HttpRequestManager {

    public final HttpTransport transport;

    public HttpRequestManager(HttpTransport transport) {
        this.transport = transport;
    }

    /**
     * Called once the request headers are complete.
     */
    public interface HeadersCallback {
        void onHeaders(Map<String, String> headers);
    }
}
