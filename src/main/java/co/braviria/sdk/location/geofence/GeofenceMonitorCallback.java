/*
 * Receives the result of registering geofences with Play services and, on success, marks those
 * geofences as monitored by setting is_monitored to 1 in the Geofence table.
 */
package co.braviria.sdk.location.geofence;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import co.braviria.sdk.location.geofence.model.VMobGeofence;

import com.GeofenceDao;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import java.util.Collections;

public class GeofenceMonitorCallback implements ResultCallback {

    private final VMobGeofence[] geofences;

    public GeofenceMonitorCallback(GeofenceService service, VMobGeofence[] geofences) {
        this.geofences = geofences;
    }

    @Override
    public void onResult(Result result) {

        // The pending result of addGeofences delivers a Status, so the cast holds for results
        // coming from that call.
        Status status = (Status) result;

        if (status.isSuccess()) {
            VMobGeofence[] geofences = this.geofences;
            String TAG = GeofenceService.TAG;

            SQLiteDatabase db = GeofenceDao.dbHelper.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put("is_monitored", 1);

            String[] geofenceIds = new String[geofences.length];

            for (int i = 0; i < geofences.length; i++) {
                geofenceIds[i] = geofences[i].getId();
            }

            // Builds one placeholder per id, e.g. three ids give id IN (?,?,?), so the ids are
            // bound as arguments rather than spliced into the SQL.
            String whereClause = "id IN (" +
                    TextUtils.join(",", Collections.nCopies(geofenceIds.length, "?")) + ")";

            db.update(
                    "Geofence",
                    values,
                    whereClause,
                    geofenceIds);
        } else {
            String TAG = GeofenceService.TAG;
        }
    }
}
