/*
 * Generic Room operations shared by entity DAOs. Inserts replace any row that has the same primary
 * key, and deletes match rows by their primary key.
 */
package ua.raldara.delivery.core.base.db

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy

abstract class BaseDao<T> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertItem(item: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertItems(items: List<T>)

    @Delete
    abstract fun removeItem(item: T)

    @Delete
    abstract fun removeItems(items: List<T>)
}
