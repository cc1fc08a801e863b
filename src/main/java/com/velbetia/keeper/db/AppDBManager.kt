/*
 * Declares a Room database over the province, city and area tables and exposes a single lazily
 * built instance. That instance is seeded from a bundled asset and logs its lifecycle through two
 * callbacks.
 */
package com.velbetia.keeper.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.blankj.utilcode.util.Utils
import com.velbetia.keeper.db.entity.Area
import com.velbetia.keeper.db.entity.City
import com.velbetia.keeper.db.entity.Provicence
import loader.ItemLoader
import loader.PageLoader
import loader.SingleLoader

@Database(entities = [Provicence::class, City::class, Area::class], version = 1, exportSchema = false)
abstract class AppDBManager : RoomDatabase() {
    abstract fun provinceDao(): SingleLoader
    abstract fun cityDao(): ItemLoader
    abstract fun areaDao(): PageLoader

    /**
     * The lazy delegate is synchronized by default, so concurrent first callers share one built
     * database.
     */
    companion object {
        // Database is copied from the bundled asset on first open
        val instance: AppDBManager by lazy {
            val context = Utils.getApp()
            val builder = Room.databaseBuilder(context, AppDBManager::class.java, "province.db")
                .createFromAsset("db/address.db", PrepackagedDbCallback())
                .addCallback(DbLifecycleCallback())
            builder.build()
        }
    }
}
