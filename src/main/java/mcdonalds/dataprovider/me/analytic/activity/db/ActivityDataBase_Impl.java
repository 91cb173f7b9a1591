package mcdonalds.dataprovider.me.analytic.activity.db;

import android.content.Context;

import com.SupportSQLiteOpenHelper;
import com.SupportSQLiteDatabase;
import com.SupportSQLiteConfiguration;
import com.RoomOpenHelperDelegate;
import com.JsonFieldReader;
import com.RoomOpenHelperValidationResult;
import com.RoomOpenHelper;
import com.InvalidationTracker;
import com.DatabaseUtil;
import com.TableInfo;
import com.TableInfoColumn;
import com.DatabaseConfiguration;
import com.SupportSQLiteDatabaseImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Database holding only the activity table. Its DAO is created lazily and shared.
 */
public final class ActivityDataBase_Impl extends ActivityDataBase {
    private volatile ActivityDao _activityDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration,
                new RoomOpenHelperDelegate(1) {
                    @Override
                    public void createAllTables(SupportSQLiteDatabase db) {
                        ((SupportSQLiteDatabaseImpl) db).execSQL("CREATE TABLE IF NOT EXISTS `activity` (`id` TEXT NOT NULL, `sourceActivityTime` TEXT NOT NULL, `sourceActivityTimeZoneOffset` TEXT NOT NULL, `actionTypeCode` INTEGER NOT NULL, `actionCode` TEXT, `actionValue1` TEXT, `actionValue2` TEXT, `actionValue3` TEXT, `latitude` REAL, `longitude` REAL, `locationSource` TEXT, `locationAccuracy` REAL, `merchantId` INTEGER, `venueId` INTEGER, `itemId` INTEGER, `itemCode` TEXT, `creationDate` INTEGER NOT NULL, `sendTime` INTEGER, PRIMARY KEY(`id`))");
                        ((SupportSQLiteDatabaseImpl) db).execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        ((SupportSQLiteDatabaseImpl) db).execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4becc70d731a589109b7c0b01b566669')");
                    }

                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                        if (mCallbacks != null && mCallbacks.size() > 0) {
                            JsonFieldReader.check(mCallbacks.get(0));
                            throw null;
                        }
                    }

                    @Override
                    public void onOpen(SupportSQLiteDatabase db) {
                        // Stores the open database and starts change tracking on every open, not
                        // only on first creation.
                        mDatabase = db;
                        internalInitInvalidationTracker(db);
                        if (mCallbacks != null && mCallbacks.size() > 0) {
                            JsonFieldReader.check(mCallbacks.get(0));
                            throw null;
                        }
                    }

                    @Override
                    public void onPreMigrate(SupportSQLiteDatabase db) {
                        // Drops FTS sync triggers before any migration; this schema declares no
                        // FTS tables.
                        DatabaseUtil.dropFtsSyncTriggers(db);
                    }

                    @Override
                    public void onPostMigrate(SupportSQLiteDatabase db) {
                    }

                    @Override
                    public RoomOpenHelperValidationResult onValidateSchema(
                            SupportSQLiteDatabase db) {
                        // Expected layout of the on-disk table. Every column name, type and
                        // nullability must match the CREATE TABLE statement above, or validation
                        // fails.
                        final HashMap<String, TableInfoColumn> _columnsActivity = new HashMap<String, TableInfoColumn>(18);
                        _columnsActivity.put("id", new TableInfoColumn("id", 1, 1, "TEXT", null, true));
                        _columnsActivity.put("sourceActivityTime", new TableInfoColumn("sourceActivityTime", 0, 1, "TEXT", null, true));
                        _columnsActivity.put("sourceActivityTimeZoneOffset", new TableInfoColumn("sourceActivityTimeZoneOffset", 0, 1, "TEXT", null, true));
                        _columnsActivity.put("actionTypeCode", new TableInfoColumn("actionTypeCode", 0, 1, "INTEGER", null, true));
                        _columnsActivity.put("actionCode", new TableInfoColumn("actionCode", 0, 1, "TEXT", null, false));
                        _columnsActivity.put("actionValue1", new TableInfoColumn("actionValue1", 0, 1, "TEXT", null, false));
                        _columnsActivity.put("actionValue2", new TableInfoColumn("actionValue2", 0, 1, "TEXT", null, false));
                        _columnsActivity.put("actionValue3", new TableInfoColumn("actionValue3", 0, 1, "TEXT", null, false));
                        _columnsActivity.put("latitude", new TableInfoColumn("latitude", 0, 1, "REAL", null, false));
                        _columnsActivity.put("longitude", new TableInfoColumn("longitude", 0, 1, "REAL", null, false));
                        _columnsActivity.put("locationSource", new TableInfoColumn("locationSource", 0, 1, "TEXT", null, false));
                        _columnsActivity.put("locationAccuracy", new TableInfoColumn("locationAccuracy", 0, 1, "REAL", null, false));
                        _columnsActivity.put("merchantId", new TableInfoColumn("merchantId", 0, 1, "INTEGER", null, false));
                        _columnsActivity.put("venueId", new TableInfoColumn("venueId", 0, 1, "INTEGER", null, false));
                        _columnsActivity.put("itemId", new TableInfoColumn("itemId", 0, 1, "INTEGER", null, false));
                        _columnsActivity.put("itemCode", new TableInfoColumn("itemCode", 0, 1, "TEXT", null, false));
                        _columnsActivity.put("creationDate", new TableInfoColumn("creationDate", 0, 1, "INTEGER", null, true));
                        _columnsActivity.put("sendTime", new TableInfoColumn("sendTime", 0, 1, "INTEGER", null, false));
                        final HashSet _foreignKeysActivity = new HashSet(0);
                        final HashSet _indicesActivity = new HashSet(0);
                        final TableInfo _infoActivity = new TableInfo("activity", _columnsActivity, _foreignKeysActivity, _indicesActivity);
                        final TableInfo _existingActivity = TableInfo.read(db, "activity");
                        // A mismatch returns an invalid result instead of throwing here. The
                        // message names the entity and prints both the expected and the found
                        // table.
                        if (!_infoActivity.equals(_existingActivity)) {
                            return new RoomOpenHelperValidationResult(false, "activity(mcdonalds.dataprovider.me.analytic.activity.db.ActivityEntity).\n"
                                    + " Expected:\n" + _infoActivity + "\n"
                                    + " Found:\n" + _existingActivity);
                        }
                        return new RoomOpenHelperValidationResult(true, null);
                    }
                }, "4becc70d731a589109b7c0b01b566669", "502768603285f15a751ad5204e215f3d");
        final Context _context = configuration.context;
        // A context is required to build the SQLite configuration, so opening fails immediately
        // without one.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final SupportSQLiteConfiguration _sqliteConfig = new SupportSQLiteConfiguration(_context, configuration.name, _openCallback);
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only the activity table is tracked; there are no views or FTS shadow tables to map.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "activity");
    }

    @Override
    public ActivityDao getActivityDao() {
        // Double-checked locking: the volatile field lets the fast path skip the lock. The second
        // null check inside the lock ensures only one DAO is ever created.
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
