package network;

import java.util.Map;

/**
 * Sends one request body to an end point and reports the outcome to the listener.
 */
public interface HttpTransport {

    void send(String endPoint, Map<String, String> headers, String body, ResponseCallback listener, boolean useCache);

    boolean isCachingAllowed();
}
