/*
 * Writes debug, info and error lines to Android's Log under the given tag, logging a null message
 * as an empty one.
 */
package app.util

import android.util.Log

/**
 * The app's one logger, over [android.util.Log].
 */
object AppLogger {

    fun log(tag: String, msg: String?) {
        Log.d(tag, msg ?: "")
    }

    fun d(tag: String, msg: String?) {
        Log.d(tag, msg ?: "")
    }

    fun i(tag: String, msg: String?) {
        Log.i(tag, msg ?: "")
    }

    fun e(tag: String, msg: String?) {
        Log.e(tag, msg ?: "")
    }
}
