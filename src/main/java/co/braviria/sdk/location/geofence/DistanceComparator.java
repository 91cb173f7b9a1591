/*
 * Orders geofences by ascending distance, looking each one up in a caller-supplied map from
 * geofence to Float, so a sort puts the nearest first.
 */
package co.braviria.sdk.location.geofence;

import co.braviria.sdk.location.geofence.model.VMobGeofence;

import java.util.Comparator;
import java.util.HashMap;

public class DistanceComparator implements Comparator {

    private final HashMap distances;

    public DistanceComparator(GeofenceService service, HashMap distances) {
        this.distances = distances;
    }

    @Override
    public int compare(Object firstObject, Object secondObject) {
        VMobGeofence firstGeofence = (VMobGeofence) firstObject;
        VMobGeofence secondGeofence = (VMobGeofence) secondObject;
        // Every compared geofence needs an entry in the map, because a null lookup cannot unbox to
        // float; keys are matched through VMobGeofence equals and hashCode.
        float firstDistance = (Float) distances.get(firstGeofence);
        float secondDistance = (Float) distances.get(secondGeofence);

        if (firstDistance < secondDistance) {
            return -1;
        } else if (firstDistance > secondDistance) {
            return 1;
        } else {
            return 0;
        }
    }
}
