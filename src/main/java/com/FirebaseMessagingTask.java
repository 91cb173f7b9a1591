/*
 * Runnable that calls one of two static FirebaseMessaging methods on a stored instance, chosen by
 * the kind fixed at construction.
 */
package com;

import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseMessagingTask implements Runnable {
    public final int kind;
    public final FirebaseMessaging messaging;

    public FirebaseMessagingTask(FirebaseMessaging messaging, int kind) {
        this.kind = kind;
        this.messaging = messaging;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        FirebaseMessaging firebaseMessaging = this.messaging;
        switch (i) {
            case 0:
                FirebaseMessaging.c(firebaseMessaging);
                return;
            // Any kind other than 0 reaches this branch.
            default:
                FirebaseMessaging.i(firebaseMessaging);
                return;
        }
    }
}
