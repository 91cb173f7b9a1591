/*
 * Sets up the SQLite database that holds the activity table. It creates the schema on first open,
 * checks that the table on disk matches the expected columns, and hands out one shared DAO.
 * createOpenHelper wires a RoomOpenHelper delegate into the configured open-helper factory, and
 * the delegate's hooks forward create, open and destructive-migration events to any registered
 * callbacks. The schema version is 1, and the identity value written to room_master_table is
 * checked by RoomOpenHelper against the values passed to it.
 */
package mcdonalds.dataprovider.me.analytic.activity.db;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.InvalidationTracker;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.DatabaseConfiguration;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class ActivityDataBase_Impl extends ActivityDataBase {
    /**
     * Volatile so the unlocked first read in getActivityDao sees a fully built DAO created by
     * another thread.
     */
    private volatile ActivityDao _activityDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) declares schema version 1; RoomOpenHelper calls the hooks below as the
        // database is created, opened or migrated.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration,
                new RoomOpenHelper.Delegate(1) {
                    @Override
                    public void createAllTables(SupportSQLiteDatabase db) {
                        // Column types and NOT NULL flags here must agree with onValidateSchema
                        // and with the DAO's bindings; id is the primary key.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `activity` (`id` TEXT NOT NULL, `sourceActivityTime` TEXT NOT NULL, `sourceActivityTimeZoneOffset` TEXT NOT NULL, `actionTypeCode` INTEGER NOT NULL, `actionCode` TEXT, `actionValue1` TEXT, `actionValue2` TEXT, `actionValue3` TEXT, `latitude` REAL, `longitude` REAL, `locationSource` TEXT, `locationAccuracy` REAL, `merchantId` INTEGER, `venueId` INTEGER, `itemId` INTEGER, `itemCode` TEXT, `creationDate` INTEGER NOT NULL, `sendTime` INTEGER, PRIMARY KEY(`id`))");
                        // The master table records the schema identity so a later open can tell
                        // whether the stored schema matches this code.
                        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        // OR REPLACE keeps a single row at id 42 however often this runs.
                        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4becc70d731a589109b7c0b01b566669')");
                    }

                    // Drops the table when a destructive migration wipes data, then notifies each
                    // callback; mCallbacks may be null when none were registered.
                    @Override
                    public void dropAllTables(SupportSQLiteDatabase db) {
                        db.execSQL("DROP TABLE IF EXISTS `activity`");
                        if (mCallbacks != null) {
                            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                                mCallbacks.get(_i).onDestructiveMigration(db);
                            }
                        }
                    }

                    // Forwards first-time creation to registered callbacks, which RoomOpenHelper
                    // calls after createAllTables has run.
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                        if (mCallbacks != null) {
                            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                                mCallbacks.get(_i).onCreate(db);
                            }
                        }
                    }

                    // mDatabase is set before the invalidation tracker starts and before callbacks
                    // run, so both see the opened database.
                    @Override
                    public void onOpen(SupportSQLiteDatabase db) {
                        mDatabase = db;
                        internalInitInvalidationTracker(db);
                        if (mCallbacks != null) {
                            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                                mCallbacks.get(_i).onOpen(db);
                            }
                        }
                    }

                    // Removes full-text-search sync triggers before a migration; this schema
                    // declares no FTS tables.
                    @Override
                    public void onPreMigrate(SupportSQLiteDatabase db) {
                        DBUtil.dropFtsSyncTriggers(db);
                    }

                    // This schema needs no work after migration.
                    @Override
                    public void onPostMigrate(SupportSQLiteDatabase db) {
                    }

                    // Builds the expected table description and compares it with what
                    // TableInfo.read finds on disk. A mismatch returns a failed result whose
                    // message shows both, and RoomOpenHelper then throws instead of using the
                    // database.
                    @Override
                    public RoomOpenHelper.ValidationResult onValidateSchema(
                            SupportSQLiteDatabase db) {
                        final HashMap<String, TableInfo.Column> _columnsActivity = new HashMap<String, TableInfo.Column>(18);
                        // Column arguments are name, type, NOT NULL flag, primary-key position,
                        // default value and how the column was created; id is the only column with
                        // a primary-key position, 1.
                        _columnsActivity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                        _columnsActivity.put("sourceActivityTime", new TableInfo.Column("sourceActivityTime", "TEXT", true, 0, null, 1));
                        _columnsActivity.put("sourceActivityTimeZoneOffset", new TableInfo.Column("sourceActivityTimeZoneOffset", "TEXT", true, 0, null, 1));
                        _columnsActivity.put("actionTypeCode", new TableInfo.Column("actionTypeCode", "INTEGER", true, 0, null, 1));
                        _columnsActivity.put("actionCode", new TableInfo.Column("actionCode", "TEXT", false, 0, null, 1));
                        _columnsActivity.put("actionValue1", new TableInfo.Column("actionValue1", "TEXT", false, 0, null, 1));
                        _columnsActivity.put("actionValue2", new TableInfo.Column("actionValue2", "TEXT", false, 0, null, 1));
                        _columnsActivity.put("actionValue3", new TableInfo.Column("actionValue3", "TEXT", false, 0, null, 1));
                        _columnsActivity.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
                        _columnsActivity.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1));
                        _columnsActivity.put("locationSource", new TableInfo.Column("locationSource", "TEXT", false, 0, null, 1));
                        _columnsActivity.put("locationAccuracy", new TableInfo.Column("locationAccuracy", "REAL", false, 0, null, 1));
                        _columnsActivity.put("merchantId", new TableInfo.Column("merchantId", "INTEGER", false, 0, null, 1));
                        _columnsActivity.put("venueId", new TableInfo.Column("venueId", "INTEGER", false, 0, null, 1));
                        _columnsActivity.put("itemId", new TableInfo.Column("itemId", "INTEGER", false, 0, null, 1));
                        _columnsActivity.put("itemCode", new TableInfo.Column("itemCode", "TEXT", false, 0, null, 1));
                        _columnsActivity.put("creationDate", new TableInfo.Column("creationDate", "INTEGER", true, 0, null, 1));
                        _columnsActivity.put("sendTime", new TableInfo.Column("sendTime", "INTEGER", false, 0, null, 1));
                        // No foreign keys or indices are expected, so a table on disk that has
                        // either one fails validation.
                        final HashSet _foreignKeysActivity = new HashSet(0);
                        final HashSet _indicesActivity = new HashSet(0);
                        final TableInfo _infoActivity = new TableInfo("activity", _columnsActivity, _foreignKeysActivity, _indicesActivity);
                        final TableInfo _existingActivity = TableInfo.read(db, "activity");
                        if (!_infoActivity.equals(_existingActivity)) {
                            return new RoomOpenHelper.ValidationResult(false, "activity(mcdonalds.dataprovider.me.analytic.activity.db.ActivityEntity).\n"
                                    + " Expected:\n" + _infoActivity + "\n"
                                    + " Found:\n" + _existingActivity);
                        }
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                }, "4becc70d731a589109b7c0b01b566669", "502768603285f15a751ad5204e215f3d");
        // The open-helper builder needs a context, so a configuration without one is rejected here
        // before any file is opened.
        final Context _context = configuration.context;
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The database name comes from the configuration, and the open callback built above is
        // attached so the schema hooks run when the database is opened.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(configuration.name).callback(_openCallback).build();
        // The factory from the configuration decides which SQLite implementation backs the helper.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public void clearAllTables() {
        // Deletes every row of activity while keeping the table; false tells performClear there
        // are no foreign keys to handle.
        super.performClear(false, "activity");
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No FTS shadow tables and no views depend on activity, so the tracker watches just that
        // one table for changes.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "activity");
    }

    /**
     * Double-checked locking: the common path reads the volatile field without a lock, and the
     * synchronized block checks again so two threads racing on first use still share one
     * ActivityDao_Impl.
     */
    @Override
    public ActivityDao getActivityDao() {
        if (_activityDao != null) {
            return _activityDao;
        } else {
            synchronized (this) {
                if (_activityDao == null) {
                    _activityDao = new ActivityDao_Impl(this);
                }
                return _activityDao;
            }
        }
    }
}
