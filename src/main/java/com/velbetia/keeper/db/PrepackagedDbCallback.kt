/*
 * Logs when Room opens the bundled asset database while setting it up, and leaves that database
 * unchanged.
 */
package com.velbetia.keeper.db

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.util.AppLogger

class PrepackagedDbCallback : RoomDatabase.PrepackagedDatabaseCallback() {
    override fun onOpenPrepackagedDatabase(db: SupportSQLiteDatabase) {
        AppLogger.log("AppDBManager", "onOpenPrepackagedDatabase---------->")
    }
}
