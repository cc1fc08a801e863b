package app.exam.question

import androidx.datastore.preferences.core.intPreferencesKey
import app.datastore.DataStoreUtils
import kotlinx.coroutines.flow.first

/** Reads the Int stored under [key] (the last viewed weekly question id), or [default]. */
class ReadLastWeekIdCoroutine(private val key: String, private val default: Int) {
    /**
     * Reads only the first snapshot, so later writes are not seen; a missing key yields default.
     */
    suspend operator fun invoke(): Int = DataStoreUtils.dataStore.data.first()[intPreferencesKey(key)] ?: default
}
