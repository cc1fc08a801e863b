/*
 * Logs Room's create and open events for the database under the AppDBManager tag, and neither hook
 * reads or changes the database.
 */
package com.velbetia.keeper.db

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.util.AppLogger

class DbLifecycleCallback : RoomDatabase.Callback() {
    override fun onCreate(db: SupportSQLiteDatabase) {
        AppLogger.log("AppDBManager", "onCreate---------->")
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        AppLogger.log("AppDBManager", "onOpen---------->")

    }

}
