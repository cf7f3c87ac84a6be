/*
 * Receives a device id, adds it to a shared header map in two forms and then hands that map on to
 * the next headers callback.
 */
package network;

import com.phonepe.intent.sdk.contracts.DeviceIdListener;

import java.util.Map;

public final class DeviceIdHeaderListener implements DeviceIdListener {

    public final HttpRequestManager client;
    public final Map<String, String> headers;
    public final HttpRequestManager.HeadersCallback callback;

    public DeviceIdHeaderListener(HttpRequestManager client,
                                  Map<String, String> headers,
                                  HttpRequestManager.HeadersCallback callback) {
        this.client = client;
        this.headers = headers;
        this.callback = callback;
    }

    @Override
    public final void onDeviceIdAvailable(String deviceId) {
        // A null or empty id adds no headers, yet the callback below still fires with the map as
        // it was.
        if (deviceId != null && !deviceId.isEmpty()) {
            headers.put("X-DEVICE-ID", deviceId);
            // Long ids are compacted and cut to at most 35 characters
            if (deviceId.length() > 35) {
                // Example: a 36-character id with four hyphens shrinks to 32 uppercase characters
                // and is kept whole; an id of 35 or fewer characters keeps its hyphens and case.
                deviceId = deviceId.replace("-", "").toUpperCase();
            }
            headers.put("X-DEVICE-UPI-ID", deviceId.substring(0, Math.min(35, deviceId.length())));
        }
        callback.onHeaders(headers);
    }
}
