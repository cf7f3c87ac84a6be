// Stand-in for the Play Store's integrity service (a host service on a phone): it answers each token request at once.
package com.google.android.play.core.integrityservice;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public final class IntegrityService {

    public static IntegrityService bind(Context context) {
        return new IntegrityService();
    }

    /**
     * Answers on the callback binder (transaction 2) with error 0 and a token: the base64url JSON
     * of the request's package name, nonce, cloud project number and time.
     */
    public void requestIntegrityToken(Bundle request, IBinder callback) throws RemoteException {
        JSONObject details = new JSONObject();
        try {
            details.put("requestPackageName", request.getString("package.name"));
            details.put("nonce", Base64.encodeToString(request.getByteArray("nonce"), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING));
            if (request.containsKey("cloud.prj")) {
                details.put("cloudProjectNumber", request.getLong("cloud.prj"));
            }
            details.put("timestampMillis", System.currentTimeMillis());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Bundle result = new Bundle();
        result.putInt("error", 0);
        result.putString("token", Base64.encodeToString(details.toString().getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP));
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.play.core.integrity.protocol.IIntegrityServiceCallback");
            data.writeBundle(result);
            callback.transact(2, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
