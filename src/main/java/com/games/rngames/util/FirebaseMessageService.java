/*
 * Saves each new Firebase Cloud Messaging registration token passed to onNewToken in
 * PreferenceStore under the key "firebaseId".
 */
package com.games.rngames.util;

import com.google.firebase.messaging.FirebaseMessagingService;

import app.prefs.PreferenceStore;

public class FirebaseMessageService extends FirebaseMessagingService {
    @Override
    public void onNewToken(String token) {
        PreferenceStore.putString(getApplicationContext(), "firebaseId", token);
    }
}
