package ua.raldara.delivery.data.storage.database.dao

import androidx.room.Dao
import androidx.room.Query
import ua.raldara.delivery.core.base.db.BaseDao
import ua.raldara.delivery.data.storage.database.tables.StoreConfigEntity

@Dao
abstract class StoreConfigDao: BaseDao<StoreConfigEntity>() {

    /**
     * Blocking read of every stored store config.
     */
    @Query("SELECT * FROM store_config")
    abstract fun findAll(): List<StoreConfigEntity>

    /**
     * storeCode is the primary key, so at most one row matches; null when none does.
     */
    @Query("SELECT * FROM store_config WHERE storeCode = :code")
    abstract fun findByStoreCode(code: String): StoreConfigEntity?
}
