/*
 * Routes broadcasts by action string to one of three background jobs (activity updates, geofence
 * updating, geofence event reporting), each under its own fixed job ID. A null intent is ignored
 * and an unknown action throws.
 */
package co.braviria.sdk.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import co.braviria.sdk.activity.ActivityService;
import co.braviria.sdk.location.geofence.GeofenceEventService;
import co.braviria.sdk.location.geofence.GeofenceService;

import com.JobEnqueuer;

public class VMobJobReceiver extends BroadcastReceiver {
    public static final String className = VMobJobReceiver.class.getName();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            intent.getAction();
        }

        if (intent != null) {
            String action = intent.getAction();

            // The activity job gets a fresh, empty intent, so no extras from the broadcast reach
            // it.
            if ("vmob.activity_service".equals(action)) {
                int jobId = ActivityService.JOB_ID;
                JobEnqueuer.enqueueWork(context, ActivityService.class, 10001 /* JOB_ID */, new Intent());
                return;
            }

            // Only the action is copied onto the new intent; extras of the incoming broadcast are
            // dropped.
            if ("vmob.geofence_updating_service.start".equals(action)) {
                String serviceTag = GeofenceService.TAG;

                Intent actionIntent = new Intent();
                actionIntent.setAction(action);

                JobEnqueuer.enqueueWork(context, GeofenceService.class, 1002 /* JOB_ID */, actionIntent);
                return;
            }

            // Any action not matched above ends here, so onReceive itself throws
            // IllegalArgumentException.
            if (!"vmob.geofence_report_service".equals(action)) {
                throw new IllegalArgumentException("No such action " + action);
            }

            // The report job gets a copy of the whole incoming intent, extras included.
            Intent startIntent = new Intent(intent);
            String serviceTag = GeofenceEventService.TAG;

            JobEnqueuer.enqueueWork(context, GeofenceEventService.class, 1003 /* JOB_ID */, startIntent);
        }
    }
}
