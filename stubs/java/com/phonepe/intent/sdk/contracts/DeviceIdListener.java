// Stand-in for the PhonePe Intent SDK's DeviceIdListener (the SDK is not served): called members only.
package com.phonepe.intent.sdk.contracts;

/**
 * Receives the device id once it is known.
 */
public interface DeviceIdListener {
    void onDeviceIdAvailable(String deviceId);
}
