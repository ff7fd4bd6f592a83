/*
 * Declares a Room database that exposes nine DAO accessors and hands out one shared instance per
 * process. getInstance uses double-checked locking over a volatile field, so concurrent first
 * callers build the database only once. The build uses the application context, drops and
 * recreates the tables when no migration exists, and registers a callback that runs when the file
 * is first created.
 */
package com.mivazo.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.mivazo.bnb.data.BnbDao
import com.mivazo.inappbanner.dao.InAppBannerApi
import com.mivazo.inappbanner.dao.LocalInAppBannerDao
import com.mivazo.menu.dao.MenuDao
import com.mivazo.myOrders.dao.OrdersAndRefundsDao
import com.mivazo.profile.data.ProfileDataSource
import java.util.concurrent.Executors

abstract class AppDatabase : RoomDatabase() {

    abstract fun bnbDao(): BnbDao

    abstract fun menuDao(): MenuDao

    abstract fun deeplinkDao(): DeeplinkDao

    abstract fun inAppBannerApi(): InAppBannerApi

    abstract fun jsonFileDao(): JsonFileDao

    abstract fun localInAppBannerDao(): LocalInAppBannerDao

    abstract fun loginFileDao(): LoginFileDao

    abstract fun ordersAndRefundsDao(): OrdersAndRefundsDao

    abstract fun profileDataSource(): ProfileDataSource

    companion object {
        /**
         * Volatile makes a write made inside the synchronized block visible to threads that take
         * the unlocked fast path in getInstance.
         */
        @Volatile
        private var instance: AppDatabase? = null



        val roomCallback: Callback = object : Callback() {
            override fun onCreate(db: SupportSQLiteDatabase) {
                // Room calls onCreate only when the database file is first created. A task is
                // queued on a new single-thread executor, and shutdown lets that task finish
                // before the thread is released.
                val fetchDatabaseData = Executors.newSingleThreadScheduledExecutor()
                fetchDatabaseData.execute { noOp() }
                fetchDatabaseData.shutdown()

            }

            private fun noOp(){

            }
        }

        fun getInstance(context: Context): AppDatabase {
            if (instance != null) return instance!!
            synchronized(AppDatabase::class.java) {
                // Second check under the lock: a thread that waited on the lock finds the instance
                // already built and does not build another.
                if (instance == null) {
                    // The application context keeps the singleton from holding an activity. A
                    // schema version change with no migration wipes the stored data instead of
                    // failing.
                    instance = Room.databaseBuilder(
                        context.applicationContext,
                        AppDatabase::class.java,
                        "GovindaApp.db"
                    )
                        .fallbackToDestructiveMigration()
                        .addCallback(roomCallback)
                        .build()
                }
            }
            return instance!!
        }
    }
}
