/*
 * On connection of a Google API client, starts fused location updates delivered as the
 * geofence-updating broadcast, unless that PendingIntent already exists; suspension is ignored.
 */
package co.braviria.sdk.configuration;

import android.app.PendingIntent;

import com.GoogleApiClientConnector;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

public final class LocationUpdatesStartListener implements GoogleApiClientConnector.ConnectionListener {

    @Override
    public final void onConnected(GoogleApiClient apiClient) {
        PendingIntent geofenceServicePendingIntent = ConfigurationUtils.createActionIntent("vmob.geofence_updating_service.start",
                                                     PendingIntent.FLAG_NO_CREATE);

        // A non-null FLAG_NO_CREATE result means updates were already requested, so no second
        // request is made.
        if (geofenceServicePendingIntent == null) {
            geofenceServicePendingIntent = ConfigurationUtils.createActionIntent("vmob.geofence_updating_service.start",
                                                PendingIntent.FLAG_UPDATE_CURRENT);

            LocationRequest locationRequest = new LocationRequest();
            locationRequest.Y(300000L);
            // Fixes closer than 500 metres to the last one delivered are not delivered.
            locationRequest.setSmallestDisplacement(500.0F);

            // Each update is broadcast to VMobJobReceiver, which enqueues GeofenceService with
            // only the action.
            LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, geofenceServicePendingIntent);
        }
    }

    @Override
    public final void onConnectionSuspended() {
    }
}
