package com.velbetia.keeper

import app.datastore.DataStoreUtils
import app.di.ApplicationBase
import com.blankj.utilcode.util.Utils

/**
 * The application; ApplicationBase builds and initializes the app's component first.
 */
class MyApplication : ApplicationBase() {
    override fun onCreate() {
        super.onCreate()
        // RetrofitClient and the other helpers read the application through Utils.getApp().
        Utils.init(this)
        // Every DataStoreUtils read and write needs the store assigned first.
        with(DataStoreUtils) { dataStore = settingsDataStore }
    }
}
