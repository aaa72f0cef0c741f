/*
 * Stores one user profile in the Room table user_profile and reads it back. Each write method runs
 * a prepared adapter or shared statement inside its own transaction on __db, so an error rolls the
 * write back. The insert and update adapters both use bindEntity, which fills the seven column
 * slots in the same order for each statement. getUserProfileData reads the columns back by name
 * and turns the integer is_subscribe into a Boolean, the reverse of the 1/0 mapping used on write.
 */
package ua.raldara.delivery.data.storage.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.lang.Boolean;
import java.lang.Integer;
import java.util.Collections;
import java.util.List;

import ua.raldara.delivery.data.storage.database.tables.UserProfileDataEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserProfileDataDao_Impl extends UserProfileDataDao {
  private final RoomDatabase __db;

  // Writes with INSERT OR REPLACE, so a row that conflicts on a unique key, such as an existing
  // id, is removed and the new row takes its place.
  private final EntityInsertionAdapter<UserProfileDataEntity> __insertionAdapterOfUserProfileDataEntity;

  // Matches rows by id only; the entity's other fields play no part in which row is deleted.
  private final EntityDeletionOrUpdateAdapter<UserProfileDataEntity> __deletionAdapterOfUserProfileDataEntity;

  private final EntityDeletionOrUpdateAdapter<UserProfileDataEntity> __updateAdapterOfUserProfileDataEntity;

  // One compiled statement that is reused; every acquire must be paired with a release, as
  // clearTable does.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public UserProfileDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Each adapter pairs fixed SQL with a callback that binds one entity to the 1-based ? slots.
    this.__insertionAdapterOfUserProfileDataEntity = new EntityInsertionAdapter<UserProfileDataEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `user_profile` (`id`,`user_phone`,`user_email`,`first_name`,`last_name`,`birth_date`,`is_subscribe`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, UserProfileDataEntity value) {
        bindEntity(stmt, value);
      }
    };
    this.__deletionAdapterOfUserProfileDataEntity = new EntityDeletionOrUpdateAdapter<UserProfileDataEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `user_profile` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, UserProfileDataEntity value) {
        // A null id binds SQL NULL, and WHERE id = NULL is never true, so deleting an entity
        // without an id removes no row.
        if (value.getInternalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getInternalId());
        }
      }
    };
    this.__updateAdapterOfUserProfileDataEntity = new EntityDeletionOrUpdateAdapter<UserProfileDataEntity>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR REPLACE `user_profile` SET `id` = ?,`user_phone` = ?,`user_email` = ?,`first_name` = ?,`last_name` = ?,`birth_date` = ?,`is_subscribe` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, UserProfileDataEntity value) {
        // Slots 1 to 7 take the new values and slot 8 takes the WHERE id. Example: an entity with
        // id 5 binds 5 to both slot 1 and slot 8, so row 5 is rewritten in place.
        bindEntity(stmt, value);
        if (value.getInternalId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getInternalId());
        }
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_profile";
        return _query;
      }
    };
  }

  // Binds the seven fields to slots 1 to 7 in the column order of both the INSERT list and the
  // UPDATE SET list. If a column moves in either SQL string, the slot numbers here must move with
  // it. A null field binds SQL NULL, so every slot gets a value on every call.
  private static void bindEntity(SupportSQLiteStatement stmt, UserProfileDataEntity value) {
    if (value.getInternalId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindLong(1, value.getInternalId());
    }
    if (value.getUserPhone() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getUserPhone());
    }
    if (value.getUserEmail() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getUserEmail());
    }
    if (value.getFirstName() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getFirstName());
    }
    if (value.getLastName() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getLastName());
    }
    if (value.getBirthDate() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getBirthDate());
    }
    // true binds 1, false binds 0, and null stays NULL, so the column keeps all three states
    // apart.
    final Integer _tmp = value.isSubscribe() == null ? null : (value.isSubscribe() ? 1 : 0);
    if (_tmp == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindLong(7, _tmp);
    }
  }

  @Override
  public void insertItem(final UserProfileDataEntity item) {
    // Room check that fails fast if this blocking write is made from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the insert back before the exception propagates.
    try {
      __insertionAdapterOfUserProfileDataEntity.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertItems(final List<? extends UserProfileDataEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items go in one transaction. A failure on any item undoes the ones already written,
      // and an empty list commits an empty transaction.
      __insertionAdapterOfUserProfileDataEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addBaseUserData(final UserProfileDataEntity userData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserProfileDataEntity.insert(userData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeItem(final UserProfileDataEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUserProfileDataEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeItems(final List<? extends UserProfileDataEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every item is deleted inside one transaction. A repeated id deletes its row once, and the
      // repeat then matches no row.
      __deletionAdapterOfUserProfileDataEntity.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUserProfileData(final UserProfileDataEntity userData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs UPDATE OR REPLACE, so if the new values collide with another row's unique key, that
      // other row is deleted to let the update through.
      __updateAdapterOfUserProfileDataEntity.handle(userData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it
    // goes back for reuse even when the delete or the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  @Override
  public UserProfileDataEntity getUserProfileData() {
    final String _sql = "SELECT * FROM user_profile";
    // Pooled query with zero bind arguments; it is released in finally together with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so their order in the table does not matter. A missing column
      // throws here.
      final int _cursorIndexOfInternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "user_phone");
      final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "user_email");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birth_date");
      final int _cursorIndexOfIsSubscribe = CursorUtil.getColumnIndexOrThrow(_cursor, "is_subscribe");
      final UserProfileDataEntity _result;
      // Only the first row is read. An empty table yields null.
      if (_cursor.moveToFirst()) {
        final Integer _tmpInternalId = _cursor.isNull(_cursorIndexOfInternalId) ? null : _cursor.getInt(_cursorIndexOfInternalId);
        final String _tmpUserPhone = _cursor.isNull(_cursorIndexOfUserPhone) ? null : _cursor.getString(_cursorIndexOfUserPhone);
        final String _tmpUserEmail = _cursor.isNull(_cursorIndexOfUserEmail) ? null : _cursor.getString(_cursorIndexOfUserEmail);
        final String _tmpFirstName = _cursor.isNull(_cursorIndexOfFirstName) ? null : _cursor.getString(_cursorIndexOfFirstName);
        final String _tmpLastName = _cursor.isNull(_cursorIndexOfLastName) ? null : _cursor.getString(_cursorIndexOfLastName);
        final String _tmpBirthDate = _cursor.isNull(_cursorIndexOfBirthDate) ? null : _cursor.getString(_cursorIndexOfBirthDate);
        // Any nonzero value reads as true: 1 or 2 give true, 0 gives false, and NULL stays null.
        final Boolean _tmpIsSubscribe = _cursor.isNull(_cursorIndexOfIsSubscribe) ? null : _cursor.getInt(_cursorIndexOfIsSubscribe) != 0;
        _result = new UserProfileDataEntity(_tmpInternalId,_tmpUserPhone,_tmpUserEmail,_tmpFirstName,_tmpLastName,_tmpBirthDate,_tmpIsSubscribe);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because is_subscribe is converted by hand above and the other columns are plain types.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
