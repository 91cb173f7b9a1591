/*
 * Keeps the device's registered geofences in line with its location. handleIntent connects
 * LocationClient and, once connected, either removes every geofence registered under its
 * PendingIntent (stop action) or fetches geofences for the last known location at most once every
 * five minutes. Without a tile size it asks the server for nearby geofences; with one, it prunes
 * tiles older than a day, computes the block of tiles around the location, and loads them from the
 * SQLite cache or requests them. Each fetch path ends in monitorGeofences, which relies on
 * googleApiClient and pendingIntent already being set by handleIntent.
 */
package co.braviria.sdk.location.geofence;

import android.app.PendingIntent;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.os.SystemClock;
import android.text.TextUtils;

import co.braviria.sdk.common.VMobJobReceiver;
import co.braviria.sdk.configuration.ConfigurationUtils;
import co.braviria.sdk.configuration.model.ServerConfiguration;
import co.braviria.sdk.crossreference.CrossReferencesManager;
import co.braviria.sdk.location.geofence.model.VMobGeofence;

import com.BaseIntentService;
import com.GeofenceDao;
import com.GeofenceDatabase;
import com.GeofenceResultWrapper;
import com.GeoTileDao;
import com.GeoTileRequest;
import com.LocationClient;
import com.NearbyGeofencesRequest;
import com.RequestExecutor;
import com.TileIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

public class GeofenceService extends BaseIntentService {

    public static final String TAG = GeofenceService.class.getName();
    /**
     * Set in onConnected; monitorGeofences and its callbacks use it, so they must run only after a
     * connection.
     */
    public GoogleApiClient googleApiClient;
    /**
     * Built at the start of each handleIntent; removal and registration both use it, so
     * removeGeofences clears what this service registered.
     */
    public PendingIntent pendingIntent;

    public static Gson gson = new GsonBuilder().create();

    /**
     * Static so that the throttle carries over between intents in the same process; 0 means no
     * update has run yet, and the stop action resets it so that the next update runs at once.
     */
    public static long lastUpdateTime = 0;

    @Override
    public final void handleIntent(final Intent intent) {
        Intent serviceIntent = new Intent(this, VMobJobReceiver.class);
        serviceIntent.setAction("vmob.geofence_report_service");
        // FLAG_UPDATE_CURRENT with the same request code and action gives a PendingIntent equal to
        // the earlier ones, so later removals still match earlier registrations.
        pendingIntent = PendingIntent.getBroadcast(this, 3, serviceIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        LocationClient.ConnectionListener connectionListener = new LocationClient.ConnectionListener() {
            @Override
            public void onConnectionFailed() {
            }

            @Override
            public void onConnected(GoogleApiClient gApiClient) {
                googleApiClient = gApiClient;
                if ("vmob.geofence_updating_service.stop".equals(intent.getAction())) {

                    LocationServices.GeofencingApi.removeGeofences(googleApiClient, pendingIntent).setResultCallback(
                            new GeofenceResultWrapper(GeofenceService.this, new ResultCallback() {
                                @Override
                                public void onResult(Result result) {
                                }
                            }));

                    lastUpdateTime = 0;

                } else {

                    Location location = LocationClient.lastLocation();

                    // Without a last known location nothing is fetched, and the throttle time is
                    // left unchanged.
                    if (location == null) {
                        return;
                    }

                    long currentTime = SystemClock.elapsedRealtime();

                    // elapsedRealtime does not follow wall-clock changes. With the 300000 ms
                    // window, an update at 1000000 ms lets the next one run only after 1300000 ms.
                    // The time is stored before the configuration check, so a pass that stops
                    // there still blocks others for five minutes.
                    if ((currentTime - lastUpdateTime > 5 * 60 * 1000) || lastUpdateTime == 0) {
                        lastUpdateTime = currentTime;
                    } else {
                        return;
                    }

                    ServerConfiguration serverConfiguration = ConfigurationUtils.serverConfiguration;

                    if (serverConfiguration == null) {
                        return;
                    }

                    if (serverConfiguration.getGeoTileSize() == null) {
                        RequestExecutor.execute(new NearbyGeofencesRequest(location.getLatitude(),
                                location.getLongitude()), new GeofenceCacheCallback(GeofenceService.this,
                                location));
                    } else {
                        // Tiles whose last_update_time is more than 86400000 ms before now count
                        // as stale; GeoTileCallback writes that column with
                        // System.currentTimeMillis, the same clock.
                        long dayInMillis = 24 * 60 * 60 * 1000;
                        long lastUpdateThreshold = System.currentTimeMillis() - dayInMillis;

                        SQLiteDatabase db = GeofenceDatabase.dbHelper.getWritableDatabase();

                        db.beginTransaction();

                        try {
                            // Stale tiles are deleted before the cache count below, so any expired
                            // neighbour makes the count fall short and forces a request.
                            String[] staleTiles = GeoTileDao.findStaleTileIds(db, lastUpdateThreshold);

                            if (staleTiles.length > 0) {
                                GeofenceDao.deleteGeoTiles(db, staleTiles);
                            }

                            db.setTransactionSuccessful();
                        } finally {
                            db.endTransaction();
                        }

                        double latitude = location.getLatitude();
                        double longitude = location.getLongitude();
                        double tileSize = ConfigurationUtils.serverConfiguration.getGeoTileSize();
                        // Rows at +maxRow or -maxRow get no row beyond them. For example, tileSize
                        // 1.0 gives ceil((75.0 - 0.5) / 1.0) = 75, and tileSize 2.0 gives
                        // ceil(73.0 / 2.0) = 37.
                        int maxRow = (int) Math.ceil((75.0 -
                                tileSize / 2) / tileSize);

                        ArrayList<String> tilesList = new ArrayList<>(3 * 3);

                        TileIndex currentTile = new TileIndex(latitude, longitude, (byte) 0);
                        // Takes the midpoint of the current tile's column span as the longitude
                        // for the rows above and below; the last column in a row ends at 180. For
                        // example, column 3 with width 10 spans -150 to -140, giving a midpoint of
                        // -145.
                        double rowWidth = CrossReferencesManager.getColumnWidth(currentTile.row);
                        double leftEndEdge = -180 + currentTile.column * rowWidth;
                        double rightEndEdge = currentTile.column <
                                CrossReferencesManager.getLastColumnIndex(currentTile.row) ? leftEndEdge + rowWidth : 180;
                        double currentLongitude = (leftEndEdge + rightEndEdge) / 2;

                        // Points one tile size north and south at that midpoint, used to pick the
                        // middle tile of the rows above and below.
                        double northernLatitude = latitude + tileSize;
                        double southernLatitude = latitude - tileSize;

                        TileIndex northernTile = new TileIndex(northernLatitude, currentLongitude,
                                (byte) 0);
                        TileIndex southernTile = new TileIndex(southernLatitude, currentLongitude,
                                (byte) 0);

                        // A row beyond the limit is skipped, so the list holds 9 ids, or fewer
                        // when the current row is at -maxRow or maxRow.
                        if (currentTile.row > -maxRow) {
                            // Each neighbour is built from the previous or next column index in
                            // the same row, as returned for that row.
                            tilesList.add(new TileIndex(CrossReferencesManager.getPreviousColumn(southernTile.column,
                                    southernTile.row), southernTile.row, (byte)0).toString());
                            tilesList.add(southernTile.toString());
                            tilesList.add(new TileIndex(CrossReferencesManager.getNextColumn(southernTile.column,
                                    southernTile.row), southernTile.row, (byte)0).toString());
                        }

                        tilesList.add(new TileIndex(CrossReferencesManager.getPreviousColumn(currentTile.column,
                                currentTile.row), currentTile.row, (byte)0).toString());
                        tilesList.add(currentTile.toString());
                        tilesList.add(new TileIndex(CrossReferencesManager.getNextColumn(currentTile.column,
                                currentTile.row), currentTile.row, (byte)0).toString());

                        if (currentTile.row < maxRow) {
                            tilesList.add(new TileIndex(CrossReferencesManager.getPreviousColumn(northernTile.column,
                                    northernTile.row), northernTile.row, (byte)0).toString());
                            tilesList.add(northernTile.toString());
                            tilesList.add(new TileIndex(CrossReferencesManager.getNextColumn(northernTile.column,
                                    northernTile.row), northernTile.row, (byte)0).toString());
                        }

                        String[] tiles = tilesList.toArray(new String[tilesList.size()]);

                        SQLiteDatabase database = GeoTileDao.dbHelper.getReadableDatabase();

                        // Counts how many of the ids already have a GeoTile row, with one
                        // placeholder bound per id.
                        long numberOfTiles =
                                DatabaseUtils.longForQuery(database, "SELECT COUNT (id) FROM GeoTile WHERE id IN (" + TextUtils.join(",", Collections.nCopies(tiles.length, "?")) + ")", tiles);

                        //  Did we get all nearby tiles from cache?
                        if (tiles.length == numberOfTiles) {
                            loadGeofencesByTiles(tiles, location);
                        } else {
                            // Requests only the current location's tile id; GeoTileCallback stores
                            // the response and, on error or an empty result, falls back to loading
                            // the computed tiles from the cache.
                            RequestExecutor.execute(new GeoTileRequest(new TileIndex(location.getLatitude(), location.getLongitude(), (byte) 0).toString()),
                                    new GeoTileCallback(GeofenceService.this, location, tiles));
                        }
                    }
                }
            }
        };

        // All the work above runs in onConnected, so nothing happens until LocationClient
        // connects, and a failed connection does nothing.
        LocationClient.connect(connectionListener);
    }

    //  Monitor received geofences for this location;
    //  if there are more than 100, only the 100 nearest are monitored
    public final void monitorGeofences(final VMobGeofence[] monitorGeofencesParam, final Location monitorLocationParam) {
        //  Unregister all registered geofences
        //  Callback is invoked once the geofences have been removed
        ResultCallback resultCallback = new ResultCallback() {
            @Override
            public void onResult(Result result) {
                final Status status = (Status) result;

                // Registration goes ahead only when the removal succeeded, so a failed removal
                // skips registering the new set.
                if (status.isSuccess()) {


                    VMobGeofence[] geofencesFiltered = monitorGeofencesParam;
                    Location location = monitorLocationParam;
                    String TAG = GeofenceService.TAG;

                    // An empty list leaves the device with no geofences after the removal.
                    if (geofencesFiltered.length > 0) {
                        if (geofencesFiltered.length > 100) {
                            // Each distance, in metres from Location.distanceBetween, is computed
                            // once and kept in the map, so comparisons during the sort only look
                            // it up.
                            HashMap<VMobGeofence, Float> distancesToGeofences = new HashMap<>();

                            for (VMobGeofence geofence : geofencesFiltered) {
                                float[] results = new float[1];

                                Location.distanceBetween(location.getLatitude(),
                                        location.getLongitude(), geofence.getLatitude(),
                                        geofence.getLongitude(), results);

                                distancesToGeofences.put(geofence, results[0]);
                            }

                            //  Sort geofences by their distance to current location
                            Arrays.sort(geofencesFiltered, new DistanceComparator(GeofenceService.this,
                                    distancesToGeofences));

                            // The sort reorders the caller's array in place; for example, 130
                            // geofences are cut to the 100 closest.
                            geofencesFiltered = Arrays.copyOfRange(geofencesFiltered, 0, 100);
                        }

                        GeofencingRequest.Builder grB =
                                new GeofencingRequest.Builder();
                        grB.setInitialTrigger(0);

                        ArrayList<Geofence> sdkGeofences =
                                new ArrayList<>(geofencesFiltered.length);
                        for (VMobGeofence geofence : geofencesFiltered) {
                            Geofence.Builder sdkGeofenceB = new Geofence.Builder();

                            sdkGeofenceB.setRequestId(geofence.getId());
                            // Both entry and exit are requested, the two transitions that
                            // GeofenceEventService turns into events.
                            sdkGeofenceB.setTransitionTypes(
                                    Geofence.GEOFENCE_TRANSITION_ENTER |
                                            Geofence.GEOFENCE_TRANSITION_EXIT);
                            // The radius is in metres, and an expiration of -1 equals
                            // Geofence.NEVER_EXPIRE, so registrations last until they are removed.
                            Geofence sdkGeofence = sdkGeofenceB.setCircularRegion(
                                    geofence.getLatitude(),
                                    geofence.getLongitude(),
                                    geofence.getRadius()).setExpirationDuration(-1)
                                    .build();

                            sdkGeofences.add(sdkGeofence);
                        }

                        grB.addGeofences(sdkGeofences);
                        // Registers under the same pendingIntent used for removal; on success,
                        // GeofenceMonitorCallback marks exactly the filtered geofences as
                        // monitored.
                        LocationServices.GeofencingApi.addGeofences(googleApiClient, grB.build(), pendingIntent)
                                .setResultCallback(new GeofenceMonitorCallback(GeofenceService.this, geofencesFiltered));
                    }

                } else {

                    String TAG = GeofenceService.TAG;

                }
            }
        };

        // Removal always runs first, even for an empty list, and registration happens only inside
        // its callback after the removal has completed.
        LocationServices.GeofencingApi.removeGeofences(googleApiClient, pendingIntent).setResultCallback(
                new GeofenceResultWrapper(GeofenceService.this, resultCallback));
    }

    /**
     * Reads every cached geofence whose geo_tile_id is one of the given ids, using one placeholder
     * per id, and passes them to monitorGeofences. It is called from the fully cached path and
     * from GeoTileCallback's fallbacks.
     */
    public final void loadGeofencesByTiles(String[] tiles, Location location) {
        VMobGeofence[] geofences = GeofenceDao.queryGeofences(
                "geo_tile_id IN (" + TextUtils.join(",",
                        Collections.nCopies(tiles.length, "?")) + ")",
                tiles);

        monitorGeofences(geofences, location);
    }
}
