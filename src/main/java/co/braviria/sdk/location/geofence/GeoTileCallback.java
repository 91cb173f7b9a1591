/*
 * Handles the response to a tile request. When tiles arrive, it stores them and their geofences in
 * SQLite in one transaction, then hands the deduplicated geofences to
 * GeofenceService.monitorGeofences. On an error or an empty response, it falls back to
 * loadGeofencesByTiles with the tile ids the service computed, which reads whatever is already
 * cached.
 */
package co.braviria.sdk.location.geofence;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;

import co.braviria.sdk.VMobException;
import co.braviria.sdk.location.geofence.model.GeoTile;
import co.braviria.sdk.location.geofence.model.VMobGeofence;

import com.GeofenceDao;
import com.GeofenceDatabase;
import com.ResponseCallbacks;

import java.util.HashSet;
import java.util.List;

public class GeoTileCallback implements ResponseCallbacks.InitCallback<GeoTile[]> {

    private final GeofenceService service;
    private final Location location;
    private final String[] tileIds;

    public GeoTileCallback(GeofenceService service,
                           Location location,
                           String[] tileIds) {
        this.service = service;
        this.location = location;
        this.tileIds = tileIds;
    }

    @Override
    public void onError(VMobException e) {
        String TAG = GeofenceService.TAG;
        // Falls back to the local cache for the same tile ids, so monitoring still runs on the
        // data already stored.
        service.loadGeofencesByTiles(tileIds, location);
    }

    @Override
    public void onSuccess(GeoTile[] geoTiles) {

        if (geoTiles.length > 0) {
            // Geofences listed by more than one tile are collapsed here, relying on VMobGeofence
            // equality.
            HashSet<VMobGeofence> uniqueGeofences = new HashSet<>();

            for (GeoTile tile : geoTiles) {
                List<VMobGeofence> geofencesList = tile.getGeofences();

                if (geofencesList != null) {
                    uniqueGeofences.addAll(geofencesList);
                }
            }

            SQLiteDatabase db = GeofenceDatabase.dbHelper.getWritableDatabase();

            db.beginTransaction();

            try {
                // One timestamp covers the whole batch; GeofenceService later treats tiles whose
                // last_update_time is more than a day before now as stale.
                long currentTimeMillis = System.currentTimeMillis();

                for (GeoTile geoTile : geoTiles) {
                    ContentValues geoTileValues = new ContentValues();

                    geoTileValues.put("id", geoTile.getId());
                    geoTileValues.put("last_update_time", currentTimeMillis);

                    // A row that conflicts on a unique constraint is replaced, which refreshes its
                    // timestamp; a failure throws before setTransactionSuccessful, so
                    // endTransaction rolls back every tile and geofence write.
                    db.replaceOrThrow("GeoTile", null, geoTileValues);
                }

                GeofenceDao.storeGeofences(db, geoTiles);

                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }

            // Monitoring starts only after the transaction has ended, using the geofences from the
            // response rather than a new query.
            service.monitorGeofences(
                    uniqueGeofences.toArray(new VMobGeofence[uniqueGeofences.size()]),
                    location);

        } else {
            service.loadGeofencesByTiles(tileIds, location);
        }
    }
}
