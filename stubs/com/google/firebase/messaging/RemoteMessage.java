// Stand-in for Firebase Messaging: one message as the host hands it on.
package com.google.firebase.messaging;

import android.os.Bundle;

public final class RemoteMessage {
    /**
     * Drops the bundle, unlike the library.
     */
    public RemoteMessage(Bundle bundle) {
    }
}
