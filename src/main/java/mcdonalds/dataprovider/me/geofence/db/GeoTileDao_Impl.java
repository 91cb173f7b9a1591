/*
 * Stores geo tiles with the time each was last updated, reads them back by id, and prunes stale
 * ones. Each operation is a Completable or Single that touches the database only when subscribed.
 * Inserts go through an INSERT OR REPLACE adapter, so writing a tile id again overwrites its
 * timestamp. Deletes reuse one shared compiled statement, and reads map cursor rows into
 * GeoTileEntity.
 */
package mcdonalds.dataprovider.me.geofence.db;

import androidx.room.RoomDatabase;
import io.reactivex.Completable;
import io.reactivex.Single;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class GeoTileDao_Impl implements GeoTileDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<GeoTileEntity> __insertionAdapterOfGeoTileEntity;
    /**
     * A compiled statement reused across calls. Each acquire must be paired with a release so the
     * statement can be handed out again.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteOldGeoTiles;

    public GeoTileDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfGeoTileEntity = new EntityInsertionAdapter<GeoTileEntity>(database) {
            public String createQuery() {
                return "INSERT OR REPLACE INTO `geotile` (`id`,`lastUpdateTime`) VALUES (?,?)";
            }

            // The id goes to parameter 1 and the timestamp to parameter 2, matching the column
            // list. A null id is bound as NULL, which the NOT NULL id column rejects.
            public void bind(SupportSQLiteStatement supportSQLiteStatement, GeoTileEntity geoTileEntity) {
                if (geoTileEntity.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, geoTileEntity.getId());
                }
                supportSQLiteStatement.bindLong(2, geoTileEntity.getLastUpdateTime());
            }
        };
        this.__preparedStmtOfDeleteOldGeoTiles = new SharedSQLiteStatement(database) {
            public String createQuery() {
                return "DELETE FROM geotile WHERE lastUpdateTime < ?";
            }
        };
    }

    /**
     * The whole list is inserted in one transaction. If any insert throws, none of the tiles is
     * kept and the Completable reports the error.
     */
    public Completable insertGeoTiles(final List<GeoTileEntity> geoTiles) {
        return Completable.fromCallable(new Callable<Void>() {
            public Void call() throws Exception {
                GeoTileDao_Impl.this.__db.beginTransaction();
                try {
                    GeoTileDao_Impl.this.__insertionAdapterOfGeoTileEntity.insert(geoTiles);
                    GeoTileDao_Impl.this.__db.setTransactionSuccessful();
                    return null;
                } finally {
                    GeoTileDao_Impl.this.__db.endTransaction();
                }
            }
        });
    }

    /**
     * Deletes tiles whose lastUpdateTime is strictly below the cutoff. With timeInMillis 1000, a
     * tile stamped 999 is removed and one stamped 1000 stays.
     */
    public Completable deleteOldGeoTiles(final long timeInMillis) {
        return Completable.fromCallable(new Callable<Void>() {
            public Void call() throws Exception {
                SupportSQLiteStatement statement = GeoTileDao_Impl.this.__preparedStmtOfDeleteOldGeoTiles.acquire();
                statement.bindLong(1, timeInMillis);
                GeoTileDao_Impl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    GeoTileDao_Impl.this.__db.setTransactionSuccessful();
                    return null;
                } finally {
                    GeoTileDao_Impl.this.__db.endTransaction();
                    // Released in finally, after the transaction ends, so the shared statement is
                    // returned even when the delete fails.
                    GeoTileDao_Impl.this.__preparedStmtOfDeleteOldGeoTiles.release(statement);
                }
            }
        });
    }

    /**
     * The query text and bindings are fixed when this method is called, and each subscription
     * reruns them. Ids without a stored tile are missing from the result, so it can be shorter
     * than the input list.
     */
    public Single<List<GeoTileEntity>> getGeoTiles(final List<String> list) {
        StringBuilder builder = new StringBuilder("SELECT * FROM geotile WHERE id IN (");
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
        return Single.fromCallable(new Callable<List<GeoTileEntity>>() {
            public void finalize() {
                statement.release();
            }

            public List<GeoTileEntity> call() throws Exception {
                Cursor cursor = GeoTileDao_Impl.this.__db.query(statement, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int lastUpdateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
                    ArrayList result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Each row becomes one GeoTileEntity built from the id and the long
                        // timestamp, in constructor order.
                        result.add(new GeoTileEntity(cursor.getString(idIndex), cursor.getLong(lastUpdateTimeIndex)));
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }
        });
    }
}
