/*
 * Stores and reads geofence rows, exposing each operation as an RxJava Completable or Single whose
 * database work runs only when it is subscribed. Writes go through one insertion adapter that
 * binds a GeoFenceEntity's six fields in column order. Each write runs in its own transaction, so
 * a batch commits or rolls back as a whole. The two queries build an IN (...) list with one
 * placeholder per argument and bind the arguments when the method is called. They then map each
 * cursor row back into a GeoFenceEntity.
 */
package mcdonalds.dataprovider.me.geofence.db;

import androidx.room.RoomDatabase;
import io.reactivex.Completable;
import io.reactivex.Single;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class GeoFenceDao_Impl implements GeoFenceDao {
    private final RoomDatabase __db;
    /**
     * Built once in the constructor and reused for every insert. Its INSERT OR REPLACE overwrites
     * a row whose id already exists instead of raising a conflict.
     */
    private final EntityInsertionAdapter<GeoFenceEntity> __insertionAdapterOfGeoFenceEntity;

    public GeoFenceDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfGeoFenceEntity = new EntityInsertionAdapter<GeoFenceEntity>(database) {
            public String createQuery() {
                return "INSERT OR REPLACE INTO `geofence` (`id`,`latitude`,`longitude`,`radius`,`geoTileId`,`isMonitored`) VALUES (?,?,?,?,?,?)";
            }

            // Binds in the same order as the column list above, starting at index 1. A null id or
            // geoTileId is bound as NULL, which the table's NOT NULL columns reject, so the insert
            // throws. isMonitored is stored as 1 or 0.
            public void bind(SupportSQLiteStatement supportSQLiteStatement, GeoFenceEntity geoFenceEntity) {
                if (geoFenceEntity.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, geoFenceEntity.getId());
                }
                supportSQLiteStatement.bindDouble(2, geoFenceEntity.getLatitude());
                supportSQLiteStatement.bindDouble(3, geoFenceEntity.getLongitude());
                supportSQLiteStatement.bindDouble(4, geoFenceEntity.getRadius());
                if (geoFenceEntity.getGeoTileId() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, geoFenceEntity.getGeoTileId());
                }
                supportSQLiteStatement.bindLong(6, geoFenceEntity.isMonitored() ? 1 : 0);
            }
        };
    }

    /**
     * Each subscription repeats the insert. setTransactionSuccessful is reached only after every
     * entity is written. If any one insert throws, endTransaction rolls back the whole list and
     * the Completable signals the error.
     */
    public Completable insertGeoFences(final List<GeoFenceEntity> geofences) {
        return Completable.fromCallable(new Callable<Void>() {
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
        });
    }

    /**
     * The SQL and bindings are built inside call, so the list is read when the Completable is
     * subscribed. Example: two tile ids give IN (?,?) with the ids bound at 1 and 2. An empty list
     * gives IN (), which SQLite treats as matching no rows.
     */
    public Completable deleteGeoTileIds(final List<String> geoTileIds) {
        return Completable.fromCallable(new Callable<Void>() {
            public Void call() throws Exception {
                StringBuilder builder = new StringBuilder("DELETE FROM geofence WHERE geoTileId IN (");
                StringUtil.appendPlaceholders(builder, geoTileIds.size());
                builder.append(")");
                SupportSQLiteStatement statement = GeoFenceDao_Impl.this.__db.compileStatement(builder.toString());
                int i = 1;
                for (String geoTileId : geoTileIds) {
                    // A null element binds NULL, which never equals a stored geoTileId, so it
                    // deletes nothing.
                    if (geoTileId == null) {
                        statement.bindNull(i);
                    } else {
                        statement.bindString(i, geoTileId);
                    }
                    i++;
                }
                // Only the execution is inside the transaction, so a failed delete is rolled back
                // by endTransaction.
                GeoFenceDao_Impl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    GeoFenceDao_Impl.this.__db.setTransactionSuccessful();
                    return null;
                } finally {
                    GeoFenceDao_Impl.this.__db.endTransaction();
                }
            }
        });
    }

    /**
     * Unlike the delete, the query text and bindings are fixed here, when the method is called,
     * and each subscription reruns that same query. Ids with no stored row are simply absent from
     * the result. A duplicated id still yields its row once, because IN matches each row at most
     * once.
     */
    public Single<List<GeoFenceEntity>> getGeoFences(final List<String> list) {
        StringBuilder builder = new StringBuilder("SELECT * FROM geofence WHERE id IN (");
        int size = list.size();
        StringUtil.appendPlaceholders(builder, size);
        builder.append(")");
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(builder.toString(), size + 0);
        int i = 1;
        for (String id : list) {
            if (id == null) {
                statement.bindNull(i);
            } else {
                statement.bindString(i, id);
            }
            i++;
        }
        return Single.fromCallable(new Callable<List<GeoFenceEntity>>() {
            public void finalize() {
                statement.release();
            }

            public List<GeoFenceEntity> call() throws Exception {
                Cursor cursor = GeoFenceDao_Impl.this.__db.query(statement, null);
                try {
                    // Column positions are looked up by name once, before the row loop. A missing
                    // column throws instead of letting the loop read the wrong data.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                    int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                    int radiusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "radius");
                    int geoTileIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "geoTileId");
                    int isMonitoredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isMonitored");
                    // Presized to the row count so the list does not grow while rows are added.
                    ArrayList result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // isMonitored comes back true for any nonzero value, matching the 1 or 0
                        // written by the adapter.
                        result.add(new GeoFenceEntity(cursor.getString(idIndex), cursor.getDouble(latitudeIndex), cursor.getDouble(longitudeIndex), cursor.getFloat(radiusIndex), cursor.getString(geoTileIdIndex), cursor.getInt(isMonitoredIndex) != 0));
                    }
                    return result;
                } finally {
                    // Closed in finally so the cursor is released even when mapping a row throws.
                    cursor.close();
                }
            }
        });
    }

    /**
     * Same binding and row mapping as getGeoFences, but the filter is on geoTileId. One tile id
     * can therefore return many geofences, and a null tile id matches nothing.
     */
    public Single<List<GeoFenceEntity>> getGeoFenceBasedOnGeoTileIds(final List<String> list) {
        StringBuilder builder = new StringBuilder("SELECT * FROM geofence WHERE geoTileId IN (");
        int size = list.size();
        StringUtil.appendPlaceholders(builder, size);
        builder.append(")");
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(builder.toString(), size + 0);
        int i = 1;
        for (String geoTileId : list) {
            if (geoTileId == null) {
                statement.bindNull(i);
            } else {
                statement.bindString(i, geoTileId);
            }
            i++;
        }
        return Single.fromCallable(new Callable<List<GeoFenceEntity>>() {
            public void finalize() {
                statement.release();
            }

            public List<GeoFenceEntity> call() throws Exception {
                Cursor cursor = GeoFenceDao_Impl.this.__db.query(statement, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                    int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                    int radiusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "radius");
                    int geoTileIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "geoTileId");
                    int isMonitoredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isMonitored");
                    ArrayList result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(new GeoFenceEntity(cursor.getString(idIndex), cursor.getDouble(latitudeIndex), cursor.getDouble(longitudeIndex), cursor.getFloat(radiusIndex), cursor.getString(geoTileIdIndex), cursor.getInt(isMonitoredIndex) != 0));
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }
        });
    }
}
