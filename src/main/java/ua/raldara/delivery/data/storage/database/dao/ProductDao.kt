/*
 * Reads and writes the cart_item table, with a live count and list, a one-shot list, a full clear,
 * updates and lookup by sku.
 */
package ua.raldara.delivery.data.storage.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import ua.raldara.delivery.core.base.db.BaseDao
import ua.raldara.delivery.data.storage.database.tables.ProductEntity

@Dao
abstract class ProductDao() : BaseDao<ProductEntity>() {

    /**
     * Counts rows, not quantities: two items with cart_count 3.0 give 2.
     */
    @get:Query("SELECT COUNT(*) FROM cart_item")
    abstract val cartCount: LiveData<Int>

    @get:Query("SELECT DISTINCT * FROM cart_item")
    abstract val items: Flow<List<ProductEntity>>

    /**
     * Runs synchronously, so it must be called off the main thread.
     */
    @get:Query("SELECT DISTINCT * FROM cart_item")
    abstract val itemsList: List<ProductEntity>

    @Query("DELETE FROM cart_item")
    abstract fun clear()

    /**
     * Updates match rows by sku; an entity whose sku is not in the table changes nothing.
     */
    @Update
    abstract fun updateItems(entity: List<ProductEntity>)

    @Update
    abstract fun updateItem(entity: ProductEntity)

    @Query("SELECT * FROM cart_item WHERE sku = :sku")
    abstract fun getItem(sku: String) : ProductEntity
}
