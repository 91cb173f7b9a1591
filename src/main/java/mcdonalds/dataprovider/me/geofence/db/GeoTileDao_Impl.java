package mcdonalds.dataprovider.me.geofence.db;

import androidx.room.RoomDatabase;
import io.reactivex.Completable;
import io.reactivex.Single;
import android.database.Cursor;

import com.f4;
import com.fm8;
import com.g78;
import com.gm3;
import com.h58;
import com.ic2;
import com.ls7;
import com.nh4;
import com.qx6;
import com.z01;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Works only on the geotile table. Tile rows are kept and expired separately from fence rows.
 */
public final class GeoTileDao_Impl implements GeoTileDao {
    private final RoomDatabase __db;
    private final ic2<GeoTileEntity> __insertionAdapterOfGeoTileEntity;
    private final h58 __preparedStmtOfDeleteOldGeoTiles;

    public GeoTileDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfGeoTileEntity = new ic2<GeoTileEntity>(database) {
            public String createQuery() {
                // The row is replaced on an existing id, so re-inserting a tile refreshes its
                // lastUpdateTime.
                return "INSERT OR REPLACE INTO `geotile` (`id`,`lastUpdateTime`) VALUES (?,?)";
            }

            public void bind(fm8 supportSQLiteStatement, GeoTileEntity geoTileEntity) {
                if (geoTileEntity.getId() == null) {
                    supportSQLiteStatement.f(1);
                } else {
                    supportSQLiteStatement.g(1, geoTileEntity.getId());
                }
                supportSQLiteStatement.e(2, geoTileEntity.getLastUpdateTime());
            }
        };
        this.__preparedStmtOfDeleteOldGeoTiles = new h58(database) {
            public String createQuery() {
                // The comparison is strictly less-than: a cutoff of 1000 deletes a tile at 999 and
                // keeps one at 1000. The argument must use the same unit as the stored
                // lastUpdateTime.
                return "DELETE FROM geotile WHERE lastUpdateTime < ?";
            }
        };
    }

    public Completable insertGeoTiles(final List<GeoTileEntity> geoTiles) {
        return new z01(new Callable<Void>() {
            public Void call() throws Exception {
                GeoTileDao_Impl.this.__db.beginTransaction();
                try {
                    // The batch is all-or-nothing. An exception skips setTransactionSuccessful, so
                    // endTransaction drops every row of it.
                    GeoTileDao_Impl.this.__insertionAdapterOfGeoTileEntity.insert(geoTiles);
                    GeoTileDao_Impl.this.__db.setTransactionSuccessful();
                    return null;
                } finally {
                    GeoTileDao_Impl.this.__db.endTransaction();
                }
            }
        }, 1);
    }

    public Completable deleteOldGeoTiles(final long timeInMillis) {
        return new z01(new Callable<Void>() {
            public Void call() throws Exception {
                // The statement comes from the shared prepared-statement holder. It is handed back
                // in finally after endTransaction, even when the delete throws.
                fm8 acquire = GeoTileDao_Impl.this.__preparedStmtOfDeleteOldGeoTiles.acquire();
                acquire.e(1, timeInMillis);
                GeoTileDao_Impl.this.__db.beginTransaction();
                try {
                    acquire.h();
                    GeoTileDao_Impl.this.__db.setTransactionSuccessful();
                    return null;
                } finally {
                    GeoTileDao_Impl.this.__db.endTransaction();
                    GeoTileDao_Impl.this.__preparedStmtOfDeleteOldGeoTiles.release(acquire);
                }
            }
        }, 1);
    }

    public Single<List<GeoTileEntity>> getGeoTiles(final List<String> list) {
        StringBuilder builder = nh4.y("SELECT * FROM geotile WHERE id IN (");
        int size = list.size();
        qx6.a(builder, size);
        builder.append(")");
        // The bindings are taken from the list now, so later edits to the list do not affect the
        // query.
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
        return new g78(0, new f4(new Callable<List<GeoTileEntity>>() {
            public void finalize() {
                statement.h();
            }

            public List<GeoTileEntity> call() throws Exception {
                Cursor query = GeoTileDao_Impl.this.__db.query(statement, null);
                try {
                    // Columns are found by name. The cursor is closed in finally even if reading a
                    // row fails.
                    int idIndex = gm3.A(query, "id");
                    int lastUpdateTimeIndex = gm3.A(query, "lastUpdateTime");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(new GeoTileEntity(query.getString(idIndex), query.getLong(lastUpdateTimeIndex)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        }));
    }
}
