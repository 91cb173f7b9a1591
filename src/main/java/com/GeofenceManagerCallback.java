/*
 * Binds a BrazeGeofenceManager to a variant number. When invoked, it passes the manager to one of
 * four static BrazeGeofenceManager methods chosen by that number and returns whatever that method
 * returns.
 */
package com;

import com.braze.managers.BrazeGeofenceManager;

import kotlin.jvm.functions.Function0;

public final class GeofenceManagerCallback implements Function0 {
    public final int variant;
    public final BrazeGeofenceManager manager;

    public GeofenceManagerCallback(BrazeGeofenceManager brazeGeofenceManager, int variant) {
        this.variant = variant;
        this.manager = brazeGeofenceManager;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        BrazeGeofenceManager brazeGeofenceManager = this.manager;
        switch (variant) {
            case 0:
                return BrazeGeofenceManager.o(brazeGeofenceManager);
            case 1:
                return BrazeGeofenceManager.e(brazeGeofenceManager);
            case 2:
                return BrazeGeofenceManager.u(brazeGeofenceManager);
            // Variants 0, 1 and 2 each have their own case; 3 and any other value land here.
            default:
                return BrazeGeofenceManager.c(brazeGeofenceManager);
        }
    }
}
