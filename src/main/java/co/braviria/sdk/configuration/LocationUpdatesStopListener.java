/*
 * On connection of a Google API client, stops the fused updates that LocationUpdatesStartListener
 * requested, finding them by rebuilding the same action PendingIntent.
 */
package co.braviria.sdk.configuration;

import android.app.PendingIntent;

import com.GoogleApiClientConnector;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;

public final class LocationUpdatesStopListener implements GoogleApiClientConnector.ConnectionListener {

    @Override
    public final void onConnected(GoogleApiClient apiClient) {
        PendingIntent pendingIntent = ConfigurationUtils.createActionIntent(
                                          "vmob.geofence_updating_service.start",
                                          PendingIntent.FLAG_NO_CREATE);

        // Null means no updates were requested; cancelling afterwards lets the start listener
        // request them again later.
        if (pendingIntent != null) {
            LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, pendingIntent);
            pendingIntent.cancel();
        }
    }

    @Override
    public final void onConnectionSuspended() {
    }
}
