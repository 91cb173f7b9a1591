/*
 * Defers a call on a captured BrazeGeofence. invoke with kind 0 returns BrazeGeofenceManager.d of
 * the geofence, and any other kind returns bo.app.o8.a of it.
 */
package com;

import com.braze.managers.BrazeGeofenceManager;
import com.braze.models.BrazeGeofence;

import kotlin.jvm.functions.Function0;

public final class GeofenceLambda implements Function0 {
    public final int kind;
    public final BrazeGeofence geofence;


    public GeofenceLambda(BrazeGeofence geofence, int kind) {
        this.kind = kind;
        this.geofence = geofence;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazeGeofenceManager.d(this.geofence);
            default:
                return bo.app.o8.a(this.geofence);
        }
    }
}
