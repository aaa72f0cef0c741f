/*
 * Persists store configuration in the StoreConfigEntity table of a Room database and addresses
 * rows by storeCode. The constructor builds an insert-or-replace adapter and a delete-by-storeCode
 * adapter once. Each of the four write methods wraps a single call to one of those adapters in its
 * own transaction. The two reads, findByStoreCode and findAll, query synchronously and rebuild
 * entities from the eleven columns in a fixed order, leaving text fields null where the column
 * holds NULL. Every read and write first asserts that no suspending transaction is active, and
 * both reads close their cursor and release their statement in a finally block.
 */
package ua.raldara.delivery.data.storage.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ua.raldara.delivery.data.storage.database.tables.StoreConfigEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StoreConfigDao_Impl extends StoreConfigDao {
  // Both adapters and both queries are bound to this database, which also provides their
  // transactions.
  private final RoomDatabase __db;

  // Because of OR REPLACE, saving a row that conflicts with an existing one on a unique column
  // overwrites that whole row instead of failing.
  private final EntityInsertionAdapter<StoreConfigEntity> __insertionAdapterOfStoreConfigEntity;

  // Matches on storeCode alone, so no other field of the entity affects which row is removed.
  private final EntityDeletionOrUpdateAdapter<StoreConfigEntity> __deletionAdapterOfStoreConfigEntity;

  public StoreConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStoreConfigEntity = new EntityInsertionAdapter<StoreConfigEntity>(__db) {
      @Override
      protected String createQuery() {
        // The eleven placeholders are filled in bind below in exactly this column order. Adding a
        // column means changing the column list, the placeholder count and the bind indexes
        // together.
        return "INSERT OR REPLACE INTO `StoreConfigEntity` (`storeCode`,`storePhone`,`storeEmail`,`defaultLat`,`defaultLng`,`polygonFillColor`,`polygonStrokeColor`,`secondaryPolygonFillColor`,`secondaryPolygonStrokeColor`,`cutleryIsActive`,`fastoperatorCheckoutScheduleGapTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, StoreConfigEntity value) {
        // Each nullable text field follows this pattern: null binds SQL NULL, any other value
        // binds the string.
        if (value.getStoreCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStoreCode());
        }
        if (value.getStorePhone() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStorePhone());
        }
        if (value.getStoreEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStoreEmail());
        }
        // Latitude and longitude are bound as doubles with no null check, so each row always
        // carries numeric coordinates.
        stmt.bindDouble(4, value.getDefaultLat());
        stmt.bindDouble(5, value.getDefaultLng());
        if (value.getPolygonFillColor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPolygonFillColor());
        }
        if (value.getPolygonStrokeColor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPolygonStrokeColor());
        }
        if (value.getSecondaryPolygonFillColor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSecondaryPolygonFillColor());
        }
        if (value.getSecondaryPolygonStrokeColor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSecondaryPolygonStrokeColor());
        }
        final int _tmp;
        // true is stored as 1 and false as 0. Both reads map any non-zero value back to true.
        _tmp = value.getCutleryIsActive() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        // Bound with bindLong but read back with getInt in both reads.
        stmt.bindLong(11, value.getFastoperatorCheckoutScheduleGapTime());
      }
    };
    this.__deletionAdapterOfStoreConfigEntity = new EntityDeletionOrUpdateAdapter<StoreConfigEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `StoreConfigEntity` WHERE `storeCode` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, StoreConfigEntity value) {
        // A null storeCode binds NULL, which equals no row in SQL, so nothing is deleted.
        if (value.getStoreCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStoreCode());
        }
      }
    };
  }

  @Override
  public void insertItem(final StoreConfigEntity item) {
    // The check comes before beginTransaction, so a misplaced call fails without opening a
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStoreConfigEntity.insert(item);
      // endTransaction commits only if this line was reached. An exception from insert rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertItems(final List<? extends StoreConfigEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is saved in one transaction, so one failing row undoes every row of the
      // call.
      __insertionAdapterOfStoreConfigEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeItem(final StoreConfigEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes the row whose storeCode matches the item. A missing row affects zero rows and is
      // not an error.
      __deletionAdapterOfStoreConfigEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeItems(final List<? extends StoreConfigEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every item is deleted by storeCode inside one transaction. An empty list commits without
      // changes.
      __deletionAdapterOfStoreConfigEntity.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public StoreConfigEntity findByStoreCode(final String storeCode) {
    // LIMIT 1 stops the scan after the first match, so at most one row is ever mapped.
    final String _sql = "SELECT * FROM StoreConfigEntity WHERE storeCode = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null storeCode binds NULL, which matches no row, so findByStoreCode(null) returns null.
    if (storeCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before any row is read. A column absent from
      // the result makes getColumnIndexOrThrow throw, which stops the read before any entity is
      // built.
      final int _cursorIndexOfStoreCode = CursorUtil.getColumnIndexOrThrow(_cursor, "storeCode");
      final int _cursorIndexOfStorePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "storePhone");
      final int _cursorIndexOfStoreEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "storeEmail");
      final int _cursorIndexOfDefaultLat = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultLat");
      final int _cursorIndexOfDefaultLng = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultLng");
      final int _cursorIndexOfPolygonFillColor = CursorUtil.getColumnIndexOrThrow(_cursor, "polygonFillColor");
      final int _cursorIndexOfPolygonStrokeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "polygonStrokeColor");
      final int _cursorIndexOfSecondaryPolygonFillColor = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryPolygonFillColor");
      final int _cursorIndexOfSecondaryPolygonStrokeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryPolygonStrokeColor");
      final int _cursorIndexOfCutleryIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "cutleryIsActive");
      final int _cursorIndexOfFastoperatorCheckoutScheduleGapTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fastoperatorCheckoutScheduleGapTime");
      final StoreConfigEntity _result;
      // Returns null when no row has the requested storeCode. Otherwise only this first row is
      // read.
      if (_cursor.moveToFirst()) {
        final String _tmpStoreCode;
        if (_cursor.isNull(_cursorIndexOfStoreCode)) {
          _tmpStoreCode = null;
        } else {
          _tmpStoreCode = _cursor.getString(_cursorIndexOfStoreCode);
        }
        final String _tmpStorePhone;
        if (_cursor.isNull(_cursorIndexOfStorePhone)) {
          _tmpStorePhone = null;
        } else {
          _tmpStorePhone = _cursor.getString(_cursorIndexOfStorePhone);
        }
        final String _tmpStoreEmail;
        if (_cursor.isNull(_cursorIndexOfStoreEmail)) {
          _tmpStoreEmail = null;
        } else {
          _tmpStoreEmail = _cursor.getString(_cursorIndexOfStoreEmail);
        }
        final double _tmpDefaultLat;
        _tmpDefaultLat = _cursor.getDouble(_cursorIndexOfDefaultLat);
        final double _tmpDefaultLng;
        _tmpDefaultLng = _cursor.getDouble(_cursorIndexOfDefaultLng);
        final String _tmpPolygonFillColor;
        if (_cursor.isNull(_cursorIndexOfPolygonFillColor)) {
          _tmpPolygonFillColor = null;
        } else {
          _tmpPolygonFillColor = _cursor.getString(_cursorIndexOfPolygonFillColor);
        }
        final String _tmpPolygonStrokeColor;
        if (_cursor.isNull(_cursorIndexOfPolygonStrokeColor)) {
          _tmpPolygonStrokeColor = null;
        } else {
          _tmpPolygonStrokeColor = _cursor.getString(_cursorIndexOfPolygonStrokeColor);
        }
        final String _tmpSecondaryPolygonFillColor;
        if (_cursor.isNull(_cursorIndexOfSecondaryPolygonFillColor)) {
          _tmpSecondaryPolygonFillColor = null;
        } else {
          _tmpSecondaryPolygonFillColor = _cursor.getString(_cursorIndexOfSecondaryPolygonFillColor);
        }
        final String _tmpSecondaryPolygonStrokeColor;
        if (_cursor.isNull(_cursorIndexOfSecondaryPolygonStrokeColor)) {
          _tmpSecondaryPolygonStrokeColor = null;
        } else {
          _tmpSecondaryPolygonStrokeColor = _cursor.getString(_cursorIndexOfSecondaryPolygonStrokeColor);
        }
        final boolean _tmpCutleryIsActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCutleryIsActive);
        // For example, a stored 1 yields true and a stored 0 yields false.
        _tmpCutleryIsActive = _tmp != 0;
        final int _tmpFastoperatorCheckoutScheduleGapTime;
        _tmpFastoperatorCheckoutScheduleGapTime = _cursor.getInt(_cursorIndexOfFastoperatorCheckoutScheduleGapTime);
        // The arguments follow the entity constructor's parameter order. Reordering the
        // constructor's parameters without changing this call would silently put values in the
        // wrong fields wherever the types line up.
        _result = new StoreConfigEntity(_tmpStoreCode,_tmpStorePhone,_tmpStoreEmail,_tmpDefaultLat,_tmpDefaultLng,_tmpPolygonFillColor,_tmpPolygonStrokeColor,_tmpSecondaryPolygonFillColor,_tmpSecondaryPolygonStrokeColor,_tmpCutleryIsActive,_tmpFastoperatorCheckoutScheduleGapTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor and the statement are released here on both the found and the not-found paths,
      // and when an exception is thrown.
      _statement.release();
    }
  }

  @Override
  public List<StoreConfigEntity> findAll() {
    // There is no ORDER BY, so the order of the returned configurations is whatever SQLite yields
    // and callers should not rely on it.
    final String _sql = "SELECT * FROM StoreConfigEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStoreCode = CursorUtil.getColumnIndexOrThrow(_cursor, "storeCode");
      final int _cursorIndexOfStorePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "storePhone");
      final int _cursorIndexOfStoreEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "storeEmail");
      final int _cursorIndexOfDefaultLat = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultLat");
      final int _cursorIndexOfDefaultLng = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultLng");
      final int _cursorIndexOfPolygonFillColor = CursorUtil.getColumnIndexOrThrow(_cursor, "polygonFillColor");
      final int _cursorIndexOfPolygonStrokeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "polygonStrokeColor");
      final int _cursorIndexOfSecondaryPolygonFillColor = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryPolygonFillColor");
      final int _cursorIndexOfSecondaryPolygonStrokeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryPolygonStrokeColor");
      final int _cursorIndexOfCutleryIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "cutleryIsActive");
      final int _cursorIndexOfFastoperatorCheckoutScheduleGapTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fastoperatorCheckoutScheduleGapTime");
      // The list is pre-sized to the row count. An empty table yields an empty list rather than
      // null.
      final List<StoreConfigEntity> _result = new ArrayList<StoreConfigEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final StoreConfigEntity _item;
        final String _tmpStoreCode;
        if (_cursor.isNull(_cursorIndexOfStoreCode)) {
          _tmpStoreCode = null;
        } else {
          _tmpStoreCode = _cursor.getString(_cursorIndexOfStoreCode);
        }
        final String _tmpStorePhone;
        if (_cursor.isNull(_cursorIndexOfStorePhone)) {
          _tmpStorePhone = null;
        } else {
          _tmpStorePhone = _cursor.getString(_cursorIndexOfStorePhone);
        }
        final String _tmpStoreEmail;
        if (_cursor.isNull(_cursorIndexOfStoreEmail)) {
          _tmpStoreEmail = null;
        } else {
          _tmpStoreEmail = _cursor.getString(_cursorIndexOfStoreEmail);
        }
        final double _tmpDefaultLat;
        _tmpDefaultLat = _cursor.getDouble(_cursorIndexOfDefaultLat);
        final double _tmpDefaultLng;
        _tmpDefaultLng = _cursor.getDouble(_cursorIndexOfDefaultLng);
        final String _tmpPolygonFillColor;
        if (_cursor.isNull(_cursorIndexOfPolygonFillColor)) {
          _tmpPolygonFillColor = null;
        } else {
          _tmpPolygonFillColor = _cursor.getString(_cursorIndexOfPolygonFillColor);
        }
        final String _tmpPolygonStrokeColor;
        if (_cursor.isNull(_cursorIndexOfPolygonStrokeColor)) {
          _tmpPolygonStrokeColor = null;
        } else {
          _tmpPolygonStrokeColor = _cursor.getString(_cursorIndexOfPolygonStrokeColor);
        }
        final String _tmpSecondaryPolygonFillColor;
        if (_cursor.isNull(_cursorIndexOfSecondaryPolygonFillColor)) {
          _tmpSecondaryPolygonFillColor = null;
        } else {
          _tmpSecondaryPolygonFillColor = _cursor.getString(_cursorIndexOfSecondaryPolygonFillColor);
        }
        final String _tmpSecondaryPolygonStrokeColor;
        if (_cursor.isNull(_cursorIndexOfSecondaryPolygonStrokeColor)) {
          _tmpSecondaryPolygonStrokeColor = null;
        } else {
          _tmpSecondaryPolygonStrokeColor = _cursor.getString(_cursorIndexOfSecondaryPolygonStrokeColor);
        }
        final boolean _tmpCutleryIsActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCutleryIsActive);
        _tmpCutleryIsActive = _tmp != 0;
        final int _tmpFastoperatorCheckoutScheduleGapTime;
        _tmpFastoperatorCheckoutScheduleGapTime = _cursor.getInt(_cursorIndexOfFastoperatorCheckoutScheduleGapTime);
        // Each row goes through the same column mapping as findByStoreCode and produces one entity
        // per row.
        _item = new StoreConfigEntity(_tmpStoreCode,_tmpStorePhone,_tmpStoreEmail,_tmpDefaultLat,_tmpDefaultLng,_tmpPolygonFillColor,_tmpPolygonStrokeColor,_tmpSecondaryPolygonFillColor,_tmpSecondaryPolygonStrokeColor,_tmpCutleryIsActive,_tmpFastoperatorCheckoutScheduleGapTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released only after the cursor is closed, and both happen even if mapping
      // a row throws.
      _statement.release();
    }
  }

  // No type converters are required: all eleven columns map directly to String, double, boolean or
  // int values.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
