/*
 * Wraps a single string write as a suspend function object; invoking it stores value under key in
 * the shared preferences DataStore in one edit transaction.
 */
package app.datastore

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.CoroutineScope

class SaveSyncStringData(
    private val key: String,
    private val value: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DataStoreUtils.dataStore.edit { it[stringPreferencesKey(key)] = value }
    }

}
