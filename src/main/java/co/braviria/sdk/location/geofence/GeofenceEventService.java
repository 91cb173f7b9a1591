/*
 * Turns a geofencing intent from Play services into SDK events. It maps the transition to ENTRY or
 * EXIT and resolves each triggering geofence's request id to a VMobGeofence from the store that
 * matches the current configuration. It then broadcasts the resolved list once and reports each
 * geofence as an activity through EventDispatcher.
 */
package co.braviria.sdk.location.geofence;

import android.content.Intent;

import co.braviria.sdk.VMobException;
import co.braviria.sdk.activity.model.ActivityFactory;
import co.braviria.sdk.configuration.ConfigurationUtils;
import co.braviria.sdk.crossreference.CrossReferencesManager;
import co.braviria.sdk.location.geofence.model.GeofenceEvent;
import co.braviria.sdk.location.geofence.model.VMobGeofence;
import co.braviria.sdk.util.GsonUtils;

import com.BaseIntentService;
import com.EventDispatcher;
import com.GeofenceDao;
import com.ResponseCallbacks;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import java.util.ArrayList;
import java.util.List;

public class GeofenceEventService extends BaseIntentService {

    public static final String TAG = GeofenceEventService.class.getName();

    @Override
    public final void handleIntent(Intent intent) {
        GeofencingEvent geofenceEvent = GeofencingEvent.fromIntent(intent);

        // Events that carry an error code are dropped with no broadcast and no activity.
        if (geofenceEvent.hasError()) {
            return;
        }

        GeofenceEvent event;

        switch (geofenceEvent.getGeofenceTransition()) {
            case Geofence.GEOFENCE_TRANSITION_ENTER:
                event = GeofenceEvent.ENTRY;
                break;
            case Geofence.GEOFENCE_TRANSITION_EXIT:
                event = GeofenceEvent.EXIT;
                break;
            // Dwell and any other transition type produce no event.
            default:
                return;
        }

        List<Geofence> triggeredGeofences = geofenceEvent.getTriggeringGeofences();

        triggeredGeofences.size();

        ArrayList<VMobGeofence> geofences = new ArrayList<>(triggeredGeofences.size());

        for (Geofence triggeredGeofence : triggeredGeofences) {

            VMobGeofence vMobGeofence = null;

            // Chooses the store that GeofenceService filled: with no tile size, geofences are kept
            // as JSON in the NATIVE_GEOFENCE preferences keyed by id; otherwise they are in the
            // Geofence table. This choice must match the one the service makes.
            if (ConfigurationUtils.serverConfiguration.getGeoTileSize() == null) {
                String geofeneJson = CrossReferencesManager.getPreferences("NATIVE_GEOFENCE")
                        .getString(triggeredGeofence.getRequestId(), null);
                // A missing key gives null JSON, for which Gson returns null, so that geofence is
                // skipped below.
                vMobGeofence = GsonUtils.gson.fromJson(geofeneJson, VMobGeofence.class);
            } else {
                VMobGeofence[] geofenceResult = GeofenceDao.queryGeofences(
                        "id == ?",
                        new String[] { triggeredGeofence.getRequestId() });

                if (geofenceResult.length > 0) {
                    vMobGeofence = geofenceResult[0];
                }
            }

            // Request ids that are no longer found in the store are dropped, so the broadcast and
            // the activities cover only known geofences.
            if (vMobGeofence != null) {
                geofences.add(vMobGeofence);
            }
        }

        // One broadcast carries the event type together with the whole list.
        if (geofences.size() > 0) {
            CrossReferencesManager.sendBroadcast(this, "co.braviria.sdk.location.geofence.ACTION_ALL",
                    "co.braviria.sdk.location.geofence.CATEGORY_GEOFENCE", "geofence_event", event,
                    "geofences_list", geofences);
        }

        for (final VMobGeofence geofence : geofences) {
            String logString = "Sending \"" + event + "\" event for geofence " +
                    geofence.toString();

            // One activity is sent per geofence, all with the same event type.
            EventDispatcher.sendActivity(ActivityFactory.geofenceActivity(event, geofence),
                    new ResponseCallbacks.InitCallback() {
                        @Override
                        public void onError(VMobException e) {

                        }

                        @Override
                        public void onSuccess(Object value) {

                        }
                    });
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

}
