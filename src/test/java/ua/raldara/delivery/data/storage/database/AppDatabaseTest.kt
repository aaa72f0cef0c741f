/*
 * Runs the app's Room database in memory under Robolectric and drives its DAOs directly. Every
 * executor is made synchronous, so each write is visible to the next query at once, and LiveData
 * emits before the next line runs. One test follows the cart badge count through inserts, updates,
 * deletes and clear. The other round-trips a user profile and a store config row.
 */
package ua.raldara.delivery.data.storage.database

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.raldara.delivery.data.storage.database.tables.ProductEntity
import ua.raldara.delivery.data.storage.database.tables.StoreConfigEntity
import ua.raldara.delivery.data.storage.database.tables.UserProfileDataEntity

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    private lateinit var db: AppDatabase

    @Before
    fun open() {
        // LiveData checks isMainThread and posts through this delegate; running everything inline
        // makes each emission land in counts before the following assertion.
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
        // Inline query and transaction executors plus allowMainThreadQueries keep Room from
        // refusing or deferring the DAO calls made on the test thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().setQueryExecutor { it.run() }.setTransactionExecutor { it.run() }.build()
    }

    @After
    fun close() {
        db.close()
        // Restores the default delegate so the inline one does not leak into other tests in the
        // same process.
        ArchTaskExecutor.getInstance().setDelegate(null)
    }

    @Test
    fun cartBadgeCountCountsRowsAndFollowsWrites() {
        val dao = db.productDao
        val counts = mutableListOf<Int>()
        // observeForever is needed because no lifecycle owner exists here; counts records every
        // emission, and only the last one is asserted.
        dao.cartCount.observeForever { counts.add(it) }
        // Three rows, one with a 0.0 cart amount and one with the extra flag set: the badge reads
        // 3, so it counts rows regardless of amount or flag.
        dao.insertItems(listOf(ProductEntity("a", 1, 2.0), ProductEntity("b", 2, 0.0), ProductEntity("c", 3, 3.0, true)))
        assertEquals(3, counts.last())
        // Changing a row's amount leaves the count unchanged; only the removal on the next line
        // brings it from 3 to 2.
        dao.updateItem(ProductEntity("a", 1, 4.0))
        // A ProductEntity built from the sku alone is enough to delete the row.
        dao.removeItem(ProductEntity("c"))
        assertEquals(2, counts.last())
        assertEquals(listOf("a", "b"), dao.itemsList.map { it.sku })
        assertEquals(4.0, dao.getItem("a").cartCount, 0.0)
        dao.clear()
        assertEquals(0, counts.last())
    }

    @Test
    fun profileAndStoreConfigRoundTrip() {
        val profiles = db.userProfileDataDao
        // Only phone, first name and the subscribe flag are set, so the stored last name comes
        // back null.
        profiles.addBaseUserData(UserProfileDataEntity(userPhone = "+380501234567", firstName = "Olena", isSubscribe = true))
        val stored = profiles.getUserProfileData()!!
        assertEquals(listOf("+380501234567", "Olena", null, true), listOf(stored.userPhone, stored.firstName, stored.lastName, stored.isSubscribe))
        // The update reuses the stored internalId to target the same row.
        profiles.updateUserProfileData(UserProfileDataEntity(stored.internalId, lastName = "Shevchenko"))
        assertEquals("Shevchenko", profiles.getUserProfileData()!!.lastName)
        profiles.clearTable()
        // After clearTable the getter returns null rather than throwing.
        assertNull(profiles.getUserProfileData())

        val config = StoreConfigEntity("default", "+380441234567", "shop@example.com", 50.45, 30.52, "#66A016D9", "#806400D9", "#66A016D9", "#806400D9", true, 30)
        db.storeConfigDao.insertItem(config)
        // Found by its first constructor value, the store code "default".
        assertEquals(config, db.storeConfigDao.findByStoreCode("default"))
        assertEquals(listOf(config), db.storeConfigDao.findAll())
    }
}
