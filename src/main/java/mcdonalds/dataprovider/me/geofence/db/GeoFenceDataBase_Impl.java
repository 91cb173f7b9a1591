package mcdonalds.dataprovider.me.geofence.db;

import android.content.Context;

import com.am8;
import com.bm8;
import com.dm8;
import com.js7;
import com.k30;
import com.ks7;
import com.q79;
import com.qn;
import com.qo8;
import com.ru2;
import com.sm3;
import com.uo8;
import com.yk1;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The schema, the identity hash and the expected-column tables below must all change together. A
 * mismatch between them fails schema validation.
 */
public final class GeoFenceDataBase_Impl extends GeoFenceDataBase {
    /**
     * volatile lets a DAO published by one thread be seen fully built by other threads that skip
     * the lock.
     */
    private volatile GeoFenceDao _geoFenceDao;
    private volatile GeoTileDao _geoTileDao;

    public dm8 createOpenHelper(yk1 databaseConfiguration) {
        qn roomOpenHelper = new qn(databaseConfiguration, new js7(1) {
            public void createAllTables(am8 supportSQLiteDatabase) {
                ru2 database = (ru2) supportSQLiteDatabase;
                // id is the primary key in both tables, and every column is NOT NULL.
                database.b("CREATE TABLE IF NOT EXISTS `geofence` (`id` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `radius` REAL NOT NULL, `geoTileId` TEXT NOT NULL, `isMonitored` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // geotile has no foreign key to geofence, so deleting a tile leaves its fences in
                // place.
                database.b("CREATE TABLE IF NOT EXISTS `geotile` (`id` TEXT NOT NULL, `lastUpdateTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                database.b("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed primary key keeps room_master_table at a single row. This hash must
                // equal the first hash passed to the helper below.
                database.b("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '880aa9c940756f9ac0c7c4d616df72fe')");
            }

            public void onCreate(am8 supportSQLiteDatabase) {
                if (GeoFenceDataBase_Impl.this.mCallbacks != null && GeoFenceDataBase_Impl.this.mCallbacks.size() > 0) {
                    k30.w(GeoFenceDataBase_Impl.this.mCallbacks.get(0));
                    throw null;
                }
            }

            public void onOpen(am8 supportSQLiteDatabase) {
                // The handle is stored and invalidation tracking is set up before any open
                // callback is looked at.
                GeoFenceDataBase_Impl.this.mDatabase = supportSQLiteDatabase;
                GeoFenceDataBase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (GeoFenceDataBase_Impl.this.mCallbacks != null && GeoFenceDataBase_Impl.this.mCallbacks.size() > 0) {
                    k30.w(GeoFenceDataBase_Impl.this.mCallbacks.get(0));
                    throw null;
                }
            }

            public void onPreMigrate(am8 supportSQLiteDatabase) {
                q79.m(supportSQLiteDatabase);
            }

            public void onPostMigrate(am8 supportSQLiteDatabase) {
            }

            public ks7 onValidateSchema(am8 supportSQLiteDatabase) {
                // This map mirrors the geofence CREATE TABLE statement column for column.
                HashMap hashMap = new HashMap(6);
                hashMap.put("id", new qo8("id", 1, 1, "TEXT", (String) null, true));
                hashMap.put("latitude", new qo8("latitude", 0, 1, "REAL", (String) null, true));
                hashMap.put("longitude", new qo8("longitude", 0, 1, "REAL", (String) null, true));
                hashMap.put("radius", new qo8("radius", 0, 1, "REAL", (String) null, true));
                hashMap.put("geoTileId", new qo8("geoTileId", 0, 1, "TEXT", (String) null, true));
                hashMap.put("isMonitored", new qo8("isMonitored", 0, 1, "INTEGER", (String) null, true));
                uo8 tableInfo = new uo8("geofence", hashMap, new HashSet(0), new HashSet(0));
                uo8 existingTableInfo = uo8.a(supportSQLiteDatabase, "geofence");
                // A mismatch returns a failed result carrying both descriptions. In that case
                // geotile is never checked.
                if (!tableInfo.equals(existingTableInfo)) {
                    return new ks7(false, "geofence(mcdonalds.dataprovider.me.geofence.db.GeoFenceEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + existingTableInfo);
                }
                HashMap hashMap2 = new HashMap(2);
                hashMap2.put("id", new qo8("id", 1, 1, "TEXT", (String) null, true));
                hashMap2.put("lastUpdateTime", new qo8("lastUpdateTime", 0, 1, "INTEGER", (String) null, true));
                uo8 tableInfo2 = new uo8("geotile", hashMap2, new HashSet(0), new HashSet(0));
                uo8 existingTableInfo2 = uo8.a(supportSQLiteDatabase, "geotile");
                if (!tableInfo2.equals(existingTableInfo2)) {
                    return new ks7(false, "geotile(mcdonalds.dataprovider.me.geofence.db.GeoTileEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + existingTableInfo2);
                }
                return new ks7(true, (String) null);
            }
        }, "880aa9c940756f9ac0c7c4d616df72fe", "d16530388da9d615b6dc5ec75a60b639");
        Context context = databaseConfiguration.b;
        // The helper is built first, but without a context nothing is opened and
        // IllegalArgumentException is thrown.
        if (context != null) {
            return databaseConfiguration.a.k(new bm8(context, databaseConfiguration.c, roomOpenHelper));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    public sm3 createInvalidationTracker() {
        // Both table names are listed so writes to either table are tracked. A new table has to be
        // added here too.
        return new sm3(this, new HashMap(0), new HashMap(0), "geofence", "geotile");
    }

    public GeoFenceDao getGeoFenceDao() {
        GeoFenceDao geoFenceDao;
        // This is the fast path with no lock. The second check inside synchronized ensures only
        // one GeoFenceDao_Impl exists per database instance.
        if (this._geoFenceDao != null) {
            return this._geoFenceDao;
        }
        synchronized (this) {
            if (this._geoFenceDao == null) {
                this._geoFenceDao = new GeoFenceDao_Impl(this);
            }
            geoFenceDao = this._geoFenceDao;
        }
        return geoFenceDao;
    }

    public GeoTileDao getGeoTileDao() {
        GeoTileDao geoTileDao;
        if (this._geoTileDao != null) {
            return this._geoTileDao;
        }
        synchronized (this) {
            if (this._geoTileDao == null) {
                this._geoTileDao = new GeoTileDao_Impl(this);
            }
            geoTileDao = this._geoTileDao;
        }
        return geoTileDao;
    }
}
