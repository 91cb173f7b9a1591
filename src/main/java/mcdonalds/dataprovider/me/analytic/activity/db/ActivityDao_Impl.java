/*
 * Stores and reads analytics activity rows in the SQLite table named activity through Room. The
 * constructor builds one insert adapter, one delete-by-id adapter and two shared delete statements
 * over the same database. The Completable and Single methods wrap that work so nothing touches the
 * database until a subscriber arrives, and every subscription runs it again. Writes run inside a
 * transaction that is marked successful only after the statement returns, so a thrown exception
 * rolls the change back and reaches the subscriber as an error. Cleanup is split between trimming
 * by row count and trimming by age.
 */
package mcdonalds.dataprovider.me.analytic.activity.db;

import android.database.Cursor;

import io.reactivex.Single;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ActivityDao_Impl implements ActivityDao {
    /**
     * Database shared by every adapter and statement below; it owns the connection and the
     * transactions they run in.
     */
    private final RoomDatabase __db;
    /**
     * Holds the INSERT OR REPLACE for one ActivityEntity and is reused for each insert.
     */
    private final EntityInsertionAdapter __insertionAdapterOfActivityEntity;
    /**
     * Deletes a row by primary key and is bound once per entity when a list is handled.
     */
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfActivityEntity;
    /**
     * Shared statements are acquired and released around each use, so one statement object is
     * reused across calls.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteTooManyActivity;
    private final SharedSQLiteStatement __preparedStmtOfDeleteTooOldActivity;

    public ActivityDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfActivityEntity = new EntityInsertionAdapter<ActivityEntity>(database) {
            @Override
            public String createQuery() {
                // Placeholders 1 to 18 follow the column order listed here, and bind must use the
                // same numbers. OR REPLACE means inserting an entity whose id already exists
                // removes the old row and writes the new one instead of failing.
                return "INSERT OR REPLACE INTO `activity` (`id`,`sourceActivityTime`,`sourceActivityTimeZoneOffset`,`actionTypeCode`,`actionCode`,`actionValue1`,`actionValue2`,`actionValue3`,`latitude`,`longitude`,`locationSource`,`locationAccuracy`,`merchantId`,`venueId`,`itemId`,`itemCode`,`creationDate`,`sendTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ActivityEntity entity) {
                // Each nullable value is checked first so a Java null becomes SQL NULL. The id,
                // sourceActivityTime and sourceActivityTimeZoneOffset columns are NOT NULL in the
                // table schema, so a null in any of them makes the insert fail with a constraint
                // error.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getSourceActivityTime() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getSourceActivityTime());
                }
                if (entity.getSourceActivityTimeZoneOffset() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getSourceActivityTimeZoneOffset());
                }
                // actionTypeCode is a primitive int, so it is bound directly with no null check,
                // matching its NOT NULL column.
                statement.bindLong(4, entity.getActionTypeCode());
                if (entity.getActionCode() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getActionCode());
                }
                if (entity.getActionValue1() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getActionValue1());
                }
                if (entity.getActionValue2() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getActionValue2());
                }
                if (entity.getActionValue3() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getActionValue3());
                }
                // Coordinates are boxed Doubles; a null stays NULL rather than becoming 0.0.
                if (entity.getLatitude() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindDouble(9, entity.getLatitude());
                }
                if (entity.getLongitude() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindDouble(10, entity.getLongitude());
                }
                if (entity.getLocationSource() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getLocationSource());
                }
                if (entity.getLocationAccuracy() == null) {
                    statement.bindNull(12);
                } else {
                    // The Float accuracy is widened to double for binding, so 12.5f is stored in
                    // the REAL column as 12.5.
                    statement.bindDouble(12, entity.getLocationAccuracy().floatValue());
                }
                if (entity.getMerchantId() == null) {
                    statement.bindNull(13);
                } else {
                    // Boxed Integer ids are bound as long through intValue, so a value of 42 is
                    // stored as the INTEGER 42.
                    statement.bindLong(13, entity.getMerchantId().intValue());
                }
                if (entity.getVenueId() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, entity.getVenueId().intValue());
                }
                if (entity.getItemId() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, entity.getItemId().intValue());
                }
                if (entity.getItemCode() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getItemCode());
                }
                // creationDate is a primitive long and is bound on every insert; both trimming
                // statements below compare or order by this column.
                statement.bindLong(17, entity.getCreationDate());
                // A null sendTime is kept as NULL, and getAllActivity reads it back as a null
                // Long.
                if (entity.getSendTime() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, entity.getSendTime().longValue());
                }
            }
        };
        this.__deletionAdapterOfActivityEntity = new EntityDeletionOrUpdateAdapter<ActivityEntity>(database) {
            @Override
            public String createQuery() {
                // Only the primary key matters for deletion; the entity's other fields are
                // ignored.
                return "DELETE FROM `activity` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ActivityEntity entity) {
                // An entity with a null id binds NULL, and id = NULL matches no row in SQL, so
                // that entity deletes nothing.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
            }
        };
        this.__preparedStmtOfDeleteTooManyActivity = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Keeps the 1000 rows with the largest creationDate and deletes the rest. With
                // 1200 rows the 200 oldest go; with 1000 or fewer nothing is deleted. Rows sharing
                // the creationDate at the cut-off have no fixed order, so which of them survive is
                // not determined.
                return "DELETE FROM activity WHERE id NOT IN (SELECT id FROM activity ORDER BY creationDate DESC LIMIT 1000)";
            }
        };
        this.__preparedStmtOfDeleteTooOldActivity = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Strict less-than: with a cut-off of 5000, a row created at 4999 is deleted and
                // one created at 5000 is kept. The cut-off must use the same unit as the stored
                // creationDate values.
                return "DELETE FROM activity WHERE creationDate < ?";
            }
        };
    }

    /**
     * Nothing is written until the Completable is subscribed. The entity reference is captured now
     * and its fields are read when the work runs, so the values it holds at subscription time are
     * what get stored.
     */
    @Override
    public Completable insertActivity(final ActivityEntity activity) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The transaction wraps the insert so a failure inside it leaves the table
                // unchanged.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfActivityEntity.insert(activity);
                    // Reached only if insert returns; if insert throws, this line is skipped and
                    // endTransaction rolls back.
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    // Runs on success and failure alike, committing or rolling back and closing
                    // the transaction.
                    __db.endTransaction();
                }
            }
        });
    }

    /**
     * Deletes every listed entity by id in one transaction, so either all deletions apply or, on
     * an exception, none do. An empty list still opens and commits a transaction, deletes nothing
     * and completes normally.
     */
    @Override
    public Completable deleteActivity(final List<ActivityEntity> activity) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    // handleMultiple binds and executes the delete once per entity; an id not
                    // present in the table simply affects zero rows and raises no error.
                    __deletionAdapterOfActivityEntity.handleMultiple(activity);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    /**
     * Trims the table to its newest 1000 rows by creationDate; the query above shows how the
     * cut-off is chosen.
     */
    @Override
    public Completable deleteTooManyActivity() {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Acquired before the transaction begins so the same statement object can be
                // handed back in the finally block whatever happens.
                SupportSQLiteStatement statement = __preparedStmtOfDeleteTooManyActivity.acquire();
                __db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    // Released after endTransaction so the shared statement is available to the
                    // next caller even when the delete throws.
                    __preparedStmtOfDeleteTooManyActivity.release(statement);
                }
            }
        });
    }

    /**
     * timeInMillis is captured now and bound only when the Completable runs, so every subscription
     * deletes with this same cut-off rather than the time of subscription.
     */
    @Override
    public Completable deleteTooOldActivity(final long timeInMillis) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                SupportSQLiteStatement statement = __preparedStmtOfDeleteTooOldActivity.acquire();
                // Bound on every run, before the transaction, to the single placeholder of the
                // creationDate comparison.
                statement.bindLong(1, timeInMillis);
                __db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteTooOldActivity.release(statement);
                }
            }
        });
    }

    /**
     * Reads every row in no guaranteed order, since the query has no ORDER BY, and emits them as
     * one list; an empty table yields an empty list, not an error.
     */
    @Override
    public Single<List<ActivityEntity>> getAllActivity() {
        final String sql = "SELECT * FROM activity";
        // The query object is acquired once when this method is called, not per subscription, and
        // is given back only in the callable's finalize.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        Callable<List<ActivityEntity>> _callable = new Callable<List<ActivityEntity>>() {
            @Override
            public List<ActivityEntity> call() throws Exception {
                // Each subscription runs the query again and builds a fresh list.
                final Cursor _cursor = __db.query(statement, null);
                try {
                    // Column positions are looked up by name once per query; a missing column
                    // throws instead of reading the wrong data.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfSourceActivityTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceActivityTime");
                    final int _cursorIndexOfSourceActivityTimeZoneOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceActivityTimeZoneOffset");
                    final int _cursorIndexOfActionTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTypeCode");
                    final int _cursorIndexOfActionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "actionCode");
                    final int _cursorIndexOfActionValue1 = CursorUtil.getColumnIndexOrThrow(_cursor, "actionValue1");
                    final int _cursorIndexOfActionValue2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actionValue2");
                    final int _cursorIndexOfActionValue3 = CursorUtil.getColumnIndexOrThrow(_cursor, "actionValue3");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfLocationSource = CursorUtil.getColumnIndexOrThrow(_cursor, "locationSource");
                    final int _cursorIndexOfLocationAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "locationAccuracy");
                    final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantId");
                    final int _cursorIndexOfVenueId = CursorUtil.getColumnIndexOrThrow(_cursor, "venueId");
                    final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
                    final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCode");
                    final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
                    final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sendTime");
                    // Sized to the row count so the list does not grow while filling.
                    final List<ActivityEntity> _result = new ArrayList<ActivityEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ActivityEntity _item;
                        final String _tmpId;
                        // getString returns null for a NULL cell, so nullable text columns need no
                        // separate check.
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpSourceActivityTime;
                        _tmpSourceActivityTime = _cursor.getString(_cursorIndexOfSourceActivityTime);
                        final String _tmpSourceActivityTimeZoneOffset;
                        _tmpSourceActivityTimeZoneOffset = _cursor.getString(_cursorIndexOfSourceActivityTimeZoneOffset);
                        final int _tmpActionTypeCode;
                        _tmpActionTypeCode = _cursor.getInt(_cursorIndexOfActionTypeCode);
                        final String _tmpActionCode;
                        _tmpActionCode = _cursor.getString(_cursorIndexOfActionCode);
                        final String _tmpActionValue1;
                        _tmpActionValue1 = _cursor.getString(_cursorIndexOfActionValue1);
                        final String _tmpActionValue2;
                        _tmpActionValue2 = _cursor.getString(_cursorIndexOfActionValue2);
                        final String _tmpActionValue3;
                        _tmpActionValue3 = _cursor.getString(_cursorIndexOfActionValue3);
                        final Double _tmpLatitude;
                        // Numeric nullable columns are checked with isNull first because
                        // getDouble, getFloat, getInt and getLong return 0 for NULL; without the
                        // check a missing latitude would come back as 0.0.
                        if (_cursor.isNull(_cursorIndexOfLatitude)) {
                            _tmpLatitude = null;
                        } else {
                            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                        }
                        final Double _tmpLongitude;
                        if (_cursor.isNull(_cursorIndexOfLongitude)) {
                            _tmpLongitude = null;
                        } else {
                            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                        }
                        final String _tmpLocationSource;
                        _tmpLocationSource = _cursor.getString(_cursorIndexOfLocationSource);
                        final Float _tmpLocationAccuracy;
                        if (_cursor.isNull(_cursorIndexOfLocationAccuracy)) {
                            _tmpLocationAccuracy = null;
                        } else {
                            _tmpLocationAccuracy = _cursor.getFloat(_cursorIndexOfLocationAccuracy);
                        }
                        final Integer _tmpMerchantId;
                        if (_cursor.isNull(_cursorIndexOfMerchantId)) {
                            _tmpMerchantId = null;
                        } else {
                            _tmpMerchantId = _cursor.getInt(_cursorIndexOfMerchantId);
                        }
                        final Integer _tmpVenueId;
                        if (_cursor.isNull(_cursorIndexOfVenueId)) {
                            _tmpVenueId = null;
                        } else {
                            _tmpVenueId = _cursor.getInt(_cursorIndexOfVenueId);
                        }
                        final Integer _tmpItemId;
                        if (_cursor.isNull(_cursorIndexOfItemId)) {
                            _tmpItemId = null;
                        } else {
                            _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
                        }
                        final String _tmpItemCode;
                        _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
                        final long _tmpCreationDate;
                        // creationDate is NOT NULL in the schema, so it is read straight into a
                        // primitive.
                        _tmpCreationDate = _cursor.getLong(_cursorIndexOfCreationDate);
                        final Long _tmpSendTime;
                        if (_cursor.isNull(_cursorIndexOfSendTime)) {
                            _tmpSendTime = null;
                        } else {
                            _tmpSendTime = _cursor.getLong(_cursorIndexOfSendTime);
                        }
                        // Arguments follow the same field order as the insert bindings, so each
                        // value read here corresponds to the one bound at the same position on
                        // insert.
                        _item = new ActivityEntity(_tmpId, _tmpSourceActivityTime, _tmpSourceActivityTimeZoneOffset, _tmpActionTypeCode, _tmpActionCode, _tmpActionValue1, _tmpActionValue2, _tmpActionValue3, _tmpLatitude, _tmpLongitude, _tmpLocationSource, _tmpLocationAccuracy, _tmpMerchantId, _tmpVenueId, _tmpItemId, _tmpItemCode, _tmpCreationDate, _tmpSendTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed even if reading a column throws, and the Single then
                    // fails without leaving it open.
                    _cursor.close();
                }
            }

            // Returns the query object to its pool only when the callable itself is garbage
            // collected.
            @Override
            public void finalize() {
                statement.release();
            }
        };

        // Single.fromCallable defers the query until subscription and reports a thrown exception
        // as an error.
        return Single.fromCallable(_callable);
    }
}
