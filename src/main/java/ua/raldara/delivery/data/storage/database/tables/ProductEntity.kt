/*
 * Maps one cart line to a cart_item row keyed by sku.
 */
package ua.raldara.delivery.data.storage.database.tables

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Every field has a default, so Room can build it with no arguments; cartCount is a Double
 * quantity.
 */
@Entity(tableName = "cart_item")
class ProductEntity(
    @PrimaryKey
    @ColumnInfo(name = "sku")
    val sku: String = "",

    @ColumnInfo(name = "cart_product_id")
    val cartProductId: Int = 0,

    @ColumnInfo(name = "cart_count")
    val cartCount: Double = 0.0,

    @ColumnInfo(name = "is_sauce")
    val isSauce: Boolean = false,
)
