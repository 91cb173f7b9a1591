package mcdonalds.dataprovider.me.geofence.db;

import androidx.room.RoomDatabase;
import io.reactivex.Completable;
import io.reactivex.Single;
import android.database.Cursor;

import com.f4;
import com.fm8;
import com.g78;
import com.gm3;
import com.ic2;
import com.ls7;
import com.nh4;
import com.qx6;
import com.z01;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every write here runs in its own transaction on __db. Reads build their statement up front and
 * run the query later.
 */
public final class GeoFenceDao_Impl implements GeoFenceDao {
    private final RoomDatabase __db;
    private final ic2<GeoFenceEntity> __insertionAdapterOfGeoFenceEntity;

    public GeoFenceDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfGeoFenceEntity = new ic2<GeoFenceEntity>(database) {
            public String createQuery() {
                // INSERT OR REPLACE matches on the primary key id, so inserting a fence whose id
                // already exists overwrites that whole row, including geoTileId and isMonitored.
                return "INSERT OR REPLACE INTO `geofence` (`id`,`latitude`,`longitude`,`radius`,`geoTileId`,`isMonitored`) VALUES (?,?,?,?,?,?)";
            }

            public void bind(fm8 supportSQLiteStatement, GeoFenceEntity geoFenceEntity) {
                // The table declares id and geoTileId TEXT NOT NULL, so a row is stored only when
                // both values are non-null.
                if (geoFenceEntity.getId() == null) {
                    supportSQLiteStatement.f(1);
                } else {
                    supportSQLiteStatement.g(1, geoFenceEntity.getId());
                }
                supportSQLiteStatement.d(2, geoFenceEntity.getLatitude());
                supportSQLiteStatement.d(3, geoFenceEntity.getLongitude());
                supportSQLiteStatement.d(4, geoFenceEntity.getRadius());
                if (geoFenceEntity.getGeoTileId() == null) {
                    supportSQLiteStatement.f(5);
                } else {
                    supportSQLiteStatement.g(5, geoFenceEntity.getGeoTileId());
                }
                // The flag is stored as 1 or 0. The readers below treat any nonzero value as true.
                supportSQLiteStatement.e(6, geoFenceEntity.isMonitored() ? 1 : 0);
            }
        };
    }

    /**
     * The whole list is written in one transaction. If any row throws, setTransactionSuccessful is
     * skipped and endTransaction discards every row of the batch.
     */
    public Completable insertGeoFences(final List<GeoFenceEntity> geofences) {
        return new z01(new Callable<Void>() {
            public Void call() throws Exception {
                GeoFenceDao_Impl.this.__db.beginTransaction();
                try {
                    GeoFenceDao_Impl.this.__insertionAdapterOfGeoFenceEntity.insert(geofences);
                    GeoFenceDao_Impl.this.__db.setTransactionSuccessful();
                    return null;
                } finally {
                    GeoFenceDao_Impl.this.__db.endTransaction();
                }
            }
        }, 1);
    }

    public Completable deleteGeoTileIds(final List<String> geoTileIds) {
        return new z01(new Callable<Void>() {
            public Void call() throws Exception {
                StringBuilder builder = nh4.y("DELETE FROM geofence WHERE geoTileId IN (");
                qx6.a(builder, geoTileIds.size());
                builder.append(")");
                fm8 compileStatement = GeoFenceDao_Impl.this.__db.compileStatement(builder.toString());
                // SQLite parameters are numbered from 1, and the list is bound in order. For a
                // three-element list the ids go to indices 1, 2 and 3.
                int i = 1;
                for (String geoTileId : geoTileIds) {
                    if (geoTileId == null) {
                        compileStatement.f(i);
                    } else {
                        compileStatement.g(i, geoTileId);
                    }
                    i++;
                }
                // Only the execution is inside the transaction. The statement is compiled and
                // bound before it opens.
                GeoFenceDao_Impl.this.__db.beginTransaction();
                try {
                    compileStatement.h();
                    GeoFenceDao_Impl.this.__db.setTransactionSuccessful();
                    return null;
                } finally {
                    GeoFenceDao_Impl.this.__db.endTransaction();
                }
            }
        }, 1);
    }

    public Single<List<GeoFenceEntity>> getGeoFences(final List<String> list) {
        // The query text and its bindings are fixed when this method is called, not when the query
        // runs. Changing the list afterwards does not change which rows come back.
        StringBuilder builder = nh4.y("SELECT * FROM geofence WHERE id IN (");
        int size = list.size();
        qx6.a(builder, size);
        builder.append(")");
        final ls7 statement = ls7.d(size + 0, builder.toString());
        int i = 1;
        for (String id : list) {
            if (id == null) {
                statement.f(i);
            } else {
                statement.g(i, id);
            }
            i++;
        }
        return new g78(0, new f4(new Callable<List<GeoFenceEntity>>() {
            public void finalize() {
                statement.h();
            }

            public List<GeoFenceEntity> call() throws Exception {
                Cursor query = GeoFenceDao_Impl.this.__db.query(statement, null);
                try {
                    // Columns are found by name, so the column order of SELECT * does not matter
                    // here.
                    int idIndex = gm3.A(query, "id");
                    int latitudeIndex = gm3.A(query, "latitude");
                    int longitudeIndex = gm3.A(query, "longitude");
                    int radiusIndex = gm3.A(query, "radius");
                    int geoTileIdIndex = gm3.A(query, "geoTileId");
                    int isMonitoredIndex = gm3.A(query, "isMonitored");
                    // The list is sized from the row count, so it does not regrow while rows are
                    // copied.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // radius comes back from a REAL column as a float, so values are rounded
                        // to float precision.
                        arrayList.add(new GeoFenceEntity(query.getString(idIndex), query.getDouble(latitudeIndex), query.getDouble(longitudeIndex), query.getFloat(radiusIndex), query.getString(geoTileIdIndex), query.getInt(isMonitoredIndex) != 0));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed even if building an entity throws.
                    query.close();
                }
            }
        }));
    }

    public Single<List<GeoFenceEntity>> getGeoFenceBasedOnGeoTileIds(final List<String> list) {
        // Matches on geoTileId instead of id. A fence whose tile id appears twice in the list is
        // still returned once, because IN only tests membership.
        StringBuilder builder = nh4.y("SELECT * FROM geofence WHERE geoTileId IN (");
        int size = list.size();
        qx6.a(builder, size);
        builder.append(")");
        final ls7 statement = ls7.d(size + 0, builder.toString());
        int i = 1;
        for (String geoTileId : list) {
            if (geoTileId == null) {
                statement.f(i);
            } else {
                statement.g(i, geoTileId);
            }
            i++;
        }
        return new g78(0, new f4(new Callable<List<GeoFenceEntity>>() {
            public void finalize() {
                statement.h();
            }

            public List<GeoFenceEntity> call() throws Exception {
                Cursor query = GeoFenceDao_Impl.this.__db.query(statement, null);
                try {
                    int idIndex = gm3.A(query, "id");
                    int latitudeIndex = gm3.A(query, "latitude");
                    int longitudeIndex = gm3.A(query, "longitude");
                    int radiusIndex = gm3.A(query, "radius");
                    int geoTileIdIndex = gm3.A(query, "geoTileId");
                    int isMonitoredIndex = gm3.A(query, "isMonitored");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(new GeoFenceEntity(query.getString(idIndex), query.getDouble(latitudeIndex), query.getDouble(longitudeIndex), query.getFloat(radiusIndex), query.getString(geoTileIdIndex), query.getInt(isMonitoredIndex) != 0));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        }));
    }
}
