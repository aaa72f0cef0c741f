/*
 * Stores and reads cart items in the cart_item table of a Room database, addressing each row by
 * its sku. The constructor builds four statement helpers once: an insert-or-replace adapter, a
 * delete-by-sku adapter, an update-by-sku adapter and a shared delete-all statement. Each write
 * method wraps one of them in its own transaction. Reads map every cursor row back into a
 * ProductEntity from the columns sku, cart_product_id, cart_count and is_sauce. getItems and
 * getCartCount return observable results that re-query whenever cart_item is invalidated, while
 * getItemsList and getItem query once, synchronously, on the caller's thread.
 */
package ua.raldara.delivery.data.storage.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import ua.raldara.delivery.data.storage.database.tables.ProductEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductDao_Impl extends ProductDao {
  // Every adapter and query is bound to this database, which also supplies the transactions and
  // the invalidation tracker behind the observable reads.
  private final RoomDatabase __db;

  // Because of OR REPLACE, an inserted row that conflicts with an existing one on a unique column
  // replaces that row instead of raising an error.
  private final EntityInsertionAdapter<ProductEntity> __insertionAdapterOfProductEntity;

  // Matches on sku alone, so the other fields of the entity passed in play no part in which row is
  // deleted.
  private final EntityDeletionOrUpdateAdapter<ProductEntity> __deletionAdapterOfProductEntity;

  // Because of OR ABORT, a constraint violation during the update aborts the statement and
  // surfaces as an exception.
  private final EntityDeletionOrUpdateAdapter<ProductEntity> __updateAdapterOfProductEntity;

  // The statement is acquired and released around each clear call, so one compiled statement can
  // be reused across calls.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public ProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductEntity = new EntityInsertionAdapter<ProductEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `cart_item` (`sku`,`cart_product_id`,`cart_count`,`is_sauce`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ProductEntity value) {
        // A null sku is bound as SQL NULL instead of being passed to bindString.
        if (value.getSku() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSku());
        }
        stmt.bindLong(2, value.getCartProductId());
        // The count is bound as a double, so fractional quantities such as 1.5 are stored as they
        // are.
        stmt.bindDouble(3, value.getCartCount());
        final int _tmp;
        // Booleans are stored as integers: true binds 1 and false binds 0. The read methods turn
        // any non-zero value back into true.
        _tmp = value.isSauce() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.__deletionAdapterOfProductEntity = new EntityDeletionOrUpdateAdapter<ProductEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `cart_item` WHERE `sku` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ProductEntity value) {
        // A null sku binds NULL, and in SQL sku = NULL is never true, so deleting an entity with a
        // null sku removes no row.
        if (value.getSku() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSku());
        }
      }
    };
    this.__updateAdapterOfProductEntity = new EntityDeletionOrUpdateAdapter<ProductEntity>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `cart_item` SET `sku` = ?,`cart_product_id` = ?,`cart_count` = ?,`is_sauce` = ? WHERE `sku` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ProductEntity value) {
        if (value.getSku() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSku());
        }
        stmt.bindLong(2, value.getCartProductId());
        stmt.bindDouble(3, value.getCartCount());
        final int _tmp;
        _tmp = value.isSauce() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // Parameter 5 is the WHERE key and reuses the entity's own sku, so the update targets the
        // row with that sku. It cannot move a row to a different sku.
        if (value.getSku() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSku());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM cart_item";
        return _query;
      }
    };
  }

  @Override
  public void insertItem(final ProductEntity item) {
    // Fails fast if a coroutine-based transaction is in progress, before any blocking transaction
    // is opened here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductEntity.insert(item);
      // endTransaction in the finally block commits only if this line was reached, so an exception
      // from insert rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertItems(final List<? extends ProductEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure on any item rolls back every
      // item of the call.
      __insertionAdapterOfProductEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeItem(final ProductEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfProductEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeItems(final List<? extends ProductEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each item is deleted by its sku inside the same transaction. An empty list commits a
      // transaction that changes nothing.
      __deletionAdapterOfProductEntity.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateItem(final ProductEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfProductEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateItems(final List<ProductEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each item is updated by its own sku. An item whose sku matches no row changes nothing and
      // raises no error.
      __updateAdapterOfProductEntity.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it
    // goes back to the shared holder even when the delete or the transaction fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Flow<List<ProductEntity>> getItems() {
    // DISTINCT with * compares whole rows, so it only drops rows that are identical in every
    // column.
    final String _sql = "SELECT DISTINCT * FROM cart_item";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The flow re-runs the query each time a write invalidates cart_item. The statement is
    // kept for those re-runs and is released only when the callable is finalized.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"cart_item"}, new Callable<List<ProductEntity>>() {
      @Override
      public List<ProductEntity> call() throws Exception {
        // The query runs on every call of this callable, reusing the single statement acquired
        // above.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
          final int _cursorIndexOfCartProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "cart_product_id");
          final int _cursorIndexOfCartCount = CursorUtil.getColumnIndexOrThrow(_cursor, "cart_count");
          final int _cursorIndexOfIsSauce = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sauce");
          // The list is pre-sized to the row count. An empty table yields an empty list, not null.
          final List<ProductEntity> _result = new ArrayList<ProductEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ProductEntity _item;
            final String _tmpSku;
            if (_cursor.isNull(_cursorIndexOfSku)) {
              _tmpSku = null;
            } else {
              _tmpSku = _cursor.getString(_cursorIndexOfSku);
            }
            final int _tmpCartProductId;
            _tmpCartProductId = _cursor.getInt(_cursorIndexOfCartProductId);
            final double _tmpCartCount;
            _tmpCartCount = _cursor.getDouble(_cursorIndexOfCartCount);
            final boolean _tmpIsSauce;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSauce);
            // For example, a stored 1 becomes true and a stored 0 becomes false.
            _tmpIsSauce = _tmp != 0;
            _item = new ProductEntity(_tmpSku,_tmpCartProductId,_tmpCartCount,_tmpIsSauce);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<ProductEntity> getItemsList() {
    final String _sql = "SELECT DISTINCT * FROM cart_item";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The check runs after the statement is acquired, but the statement is only released in the
    // finally block below. If the check throws, it is not released.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
      final int _cursorIndexOfCartProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "cart_product_id");
      final int _cursorIndexOfCartCount = CursorUtil.getColumnIndexOrThrow(_cursor, "cart_count");
      final int _cursorIndexOfIsSauce = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sauce");
      final List<ProductEntity> _result = new ArrayList<ProductEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ProductEntity _item;
        final String _tmpSku;
        if (_cursor.isNull(_cursorIndexOfSku)) {
          _tmpSku = null;
        } else {
          _tmpSku = _cursor.getString(_cursorIndexOfSku);
        }
        final int _tmpCartProductId;
        _tmpCartProductId = _cursor.getInt(_cursorIndexOfCartProductId);
        final double _tmpCartCount;
        _tmpCartCount = _cursor.getDouble(_cursorIndexOfCartCount);
        final boolean _tmpIsSauce;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSauce);
        _tmpIsSauce = _tmp != 0;
        _item = new ProductEntity(_tmpSku,_tmpCartProductId,_tmpCartCount,_tmpIsSauce);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor and the statement are both released here, even if a column lookup throws.
      _statement.release();
    }
  }

  @Override
  public ProductEntity getItem(final String sku) {
    final String _sql = "SELECT * FROM cart_item WHERE sku = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null sku binds NULL, which matches no row, so getItem(null) returns null.
    if (sku == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sku);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
      final int _cursorIndexOfCartProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "cart_product_id");
      final int _cursorIndexOfCartCount = CursorUtil.getColumnIndexOrThrow(_cursor, "cart_count");
      final int _cursorIndexOfIsSauce = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sauce");
      final ProductEntity _result;
      // Only the first matching row is read. The result is null when no row has that sku.
      if (_cursor.moveToFirst()) {
        final String _tmpSku;
        if (_cursor.isNull(_cursorIndexOfSku)) {
          _tmpSku = null;
        } else {
          _tmpSku = _cursor.getString(_cursorIndexOfSku);
        }
        final int _tmpCartProductId;
        _tmpCartProductId = _cursor.getInt(_cursorIndexOfCartProductId);
        final double _tmpCartCount;
        _tmpCartCount = _cursor.getDouble(_cursorIndexOfCartCount);
        final boolean _tmpIsSauce;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSauce);
        _tmpIsSauce = _tmp != 0;
        _result = new ProductEntity(_tmpSku,_tmpCartProductId,_tmpCartCount,_tmpIsSauce);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Integer> getCartCount() {
    // One row per sku in the cart; an empty cart counts 0.
    final String _sql = "SELECT COUNT(*) FROM cart_item";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable re-runs whenever cart_item is invalidated. The false argument marks the query
    // as not running inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"cart_item"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            // COUNT(*) returns exactly one row, so this path normally yields the integer count.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The LiveData may re-run the query any number of times, so the statement is held until
        // the callable itself is finalized.
        _statement.release();
      }
    });
  }

  // No type converters are needed: every column maps directly to a String, int, double or boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
