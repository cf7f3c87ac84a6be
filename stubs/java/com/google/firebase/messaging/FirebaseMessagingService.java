// Stand-in for firebase-messaging's FirebaseMessagingService: the Service base that push events reach.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Called when the device gets a new push token. */
    public void onNewToken(String token) {
    }
}
