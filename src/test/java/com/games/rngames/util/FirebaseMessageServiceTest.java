/*
 * Checks that the messaging service, when told of a new token, replaces the value already stored
 * under firebaseId.
 */
package com.games.rngames.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.prefs.PreferenceStore;
import support.AppTestCase;

public class FirebaseMessageServiceTest extends AppTestCase {

    @Test
    public void newPushTokenIsStored() {
        PreferenceStore.putString(context, "firebaseId", "old-token");
        Robolectric.setupService(FirebaseMessageService.class).onNewToken("new-token");
        assertEquals("new-token", PreferenceStore.getFirebaseId(context));
    }
}
