/*
 * Defines the schema of the geofence database and hands out its two DAOs. createOpenHelper wires a
 * RoomOpenHelper delegate that creates both tables and drops them on destructive migration. The
 * delegate also checks that the tables on disk match what the entities expect, and forwards
 * lifecycle events to any registered callbacks. Each DAO getter creates its DAO lazily and caches
 * it, so every caller of that getter receives the same instance bound to this database.
 */
package mcdonalds.dataprovider.me.geofence.db;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.RoomOpenHelper;
import androidx.room.InvalidationTracker;
import androidx.room.util.TableInfo;
import androidx.room.DatabaseConfiguration;

import java.util.HashMap;
import java.util.HashSet;

public final class GeoFenceDataBase_Impl extends GeoFenceDataBase {
    /**
     * volatile so that a DAO stored by one thread inside the lock is seen fully built by threads
     * taking the unlocked fast path in the getters.
     */
    private volatile GeoFenceDao _geoFenceDao;
    private volatile GeoTileDao _geoTileDao;

    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Schema version 1 is passed to the delegate. The two strings after the delegate are
        // schema hashes that Room checks against the value stored in room_master_table.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Every column is NOT NULL and id is the primary key. That key is what lets the
                // DAO's INSERT OR REPLACE overwrite an existing geofence.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `geofence` (`id` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `radius` REAL NOT NULL, `geoTileId` TEXT NOT NULL, `isMonitored` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `geotile` (`id` TEXT NOT NULL, `lastUpdateTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // IF NOT EXISTS keeps these statements from failing on a file that already has the
                // tables. The master table row records the schema hash that Room reads back on
                // later opens.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '880aa9c940756f9ac0c7c4d616df72fe')");
            }

            // Runs when the data is discarded instead of migrated. Callbacks hear
            // onDestructiveMigration only after both tables are gone.
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `geofence`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `geotile`");
                // The null check lets each hook run when no callback list is set.
                if (GeoFenceDataBase_Impl.this.mCallbacks != null) {
                    for (int i = 0, size = GeoFenceDataBase_Impl.this.mCallbacks.size(); i < size; i++) {
                        GeoFenceDataBase_Impl.this.mCallbacks.get(i).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (GeoFenceDataBase_Impl.this.mCallbacks != null) {
                    for (int i = 0, size = GeoFenceDataBase_Impl.this.mCallbacks.size(); i < size; i++) {
                        GeoFenceDataBase_Impl.this.mCallbacks.get(i).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            // mDatabase and the invalidation tracker are set before any callback runs. A callback
            // that queries or observes tables therefore already has a working database.
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                GeoFenceDataBase_Impl.this.mDatabase = supportSQLiteDatabase;
                GeoFenceDataBase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (GeoFenceDataBase_Impl.this.mCallbacks != null) {
                    for (int i = 0, size = GeoFenceDataBase_Impl.this.mCallbacks.size(); i < size; i++) {
                        GeoFenceDataBase_Impl.this.mCallbacks.get(i).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            // Nothing to restore after a migration, since neither table is an FTS table.
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            // Compares the expected columns with what TableInfo.read finds on disk, and returns a
            // failure on the first table that differs, so geotile is checked only once geofence
            // matches. Each Column gives name, SQL type, NOT NULL and primary-key position, which
            // is 1 for id and 0 elsewhere. The empty sets mean no foreign keys or indices are
            // expected.
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                HashMap geofenceColumns = new HashMap(6);
                geofenceColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                geofenceColumns.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
                geofenceColumns.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
                geofenceColumns.put("radius", new TableInfo.Column("radius", "REAL", true, 0, null, 1));
                geofenceColumns.put("geoTileId", new TableInfo.Column("geoTileId", "TEXT", true, 0, null, 1));
                geofenceColumns.put("isMonitored", new TableInfo.Column("isMonitored", "INTEGER", true, 0, null, 1));
                TableInfo geofenceInfo = new TableInfo("geofence", geofenceColumns, new HashSet(0), new HashSet(0));
                TableInfo existingGeofence = TableInfo.read(supportSQLiteDatabase, "geofence");
                if (!geofenceInfo.equals(existingGeofence)) {
                    return new RoomOpenHelper.ValidationResult(false, "geofence(mcdonalds.dataprovider.me.geofence.db.GeoFenceEntity).\n Expected:\n" + geofenceInfo + "\n Found:\n" + existingGeofence);
                }
                HashMap geotileColumns = new HashMap(2);
                geotileColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                geotileColumns.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", true, 0, null, 1));
                TableInfo geotileInfo = new TableInfo("geotile", geotileColumns, new HashSet(0), new HashSet(0));
                TableInfo existingGeotile = TableInfo.read(supportSQLiteDatabase, "geotile");
                if (!geotileInfo.equals(existingGeotile)) {
                    return new RoomOpenHelper.ValidationResult(false, "geotile(mcdonalds.dataprovider.me.geofence.db.GeoTileEntity).\n Expected:\n" + geotileInfo + "\n Found:\n" + existingGeotile);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "880aa9c940756f9ac0c7c4d616df72fe", "d16530388da9d615b6dc5ec75a60b639");
        // A null context cannot build the open-helper configuration, so it is rejected here with
        // IllegalArgumentException.
        Context context = databaseConfiguration.context;
        if (context != null) {
            return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(databaseConfiguration.name).callback(roomOpenHelper).build());
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    public void clearAllTables() {
        // Empties both tables but keeps them. The false flag matches the absence of foreign keys
        // in this schema.
        super.performClear(false, "geofence", "geotile");
    }

    public InvalidationTracker createInvalidationTracker() {
        // Observes both tables so that writes to either notify observers. The empty maps declare
        // no shadow tables or views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "geofence", "geotile");
    }

    /**
     * The unlocked read returns the cached DAO cheaply. The synchronized recheck ensures that two
     * racing first calls still build only one GeoFenceDao_Impl.
     */
    public GeoFenceDao getGeoFenceDao() {
        GeoFenceDao geoFenceDao;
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

    /**
     * Same lazy, single-instance pattern as getGeoFenceDao, and it uses the same lock on this
     * object.
     */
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
