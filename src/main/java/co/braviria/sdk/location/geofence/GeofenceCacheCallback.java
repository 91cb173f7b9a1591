/*
 * Handles the nearby-geofences response used when no tile size is configured. On success it
 * replaces the NATIVE_GEOFENCE preferences with the new geofences as JSON keyed by id, then
 * monitors them. On error it rebuilds geofences from those stored preferences and monitors those
 * instead.
 */
package co.braviria.sdk.location.geofence;

import android.content.SharedPreferences;
import android.location.Location;

import co.braviria.sdk.VMobException;
import co.braviria.sdk.crossreference.CrossReferencesManager;
import co.braviria.sdk.location.geofence.model.VMobGeofence;
import co.braviria.sdk.util.GsonUtils;

import com.ResponseCallbacks;

public class GeofenceCacheCallback implements ResponseCallbacks.InitCallback<VMobGeofence[]> {

    private final GeofenceService service;
    private final Location location;

    public GeofenceCacheCallback(GeofenceService service, Location location) {
        this.service = service;
        this.location = location;
    }

    @Override
    public void onError(VMobException e) {

        String TAG = GeofenceService.TAG;

        // If the store holds no entries, the array is empty and monitorGeofences only removes the
        // current registrations.
        String[] jsons = CrossReferencesManager.getPreferenceValues("NATIVE_GEOFENCE");

        VMobGeofence[] notificationArray = new VMobGeofence[jsons.length];

        for (int i = 0; i < jsons.length; i++) {
            notificationArray[i] = GeofenceService.gson.fromJson(jsons[i], VMobGeofence.class);
        }

        service.monitorGeofences(notificationArray, location);
    }

    @Override
    public void onSuccess(VMobGeofence[] response) {

        SharedPreferences sharedPref = CrossReferencesManager.getPreferences("NATIVE_GEOFENCE");
        SharedPreferences.Editor editor = sharedPref.edit();
        // Old entries are cleared first so that geofences missing from the new response do not
        // remain; GeofenceEventService looks entries up in this store by request id.
        editor.clear().apply();

        for (VMobGeofence vMobGeofence : response) {
            CrossReferencesManager.putPreference("NATIVE_GEOFENCE",
                    vMobGeofence.getId(), GsonUtils.gson.toJson(vMobGeofence));
        }

        service.monitorGeofences(response, location);
    }
}
