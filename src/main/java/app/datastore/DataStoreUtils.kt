/*
 * Wraps a Preferences DataStore with typed helpers to save, read and remove values from ordinary
 * blocking code. Each blocking helper runs a suspend edit or a one-shot first() read inside
 * runBlocking, so the calling thread waits until the store has finished. saveData looks at the
 * value's runtime type and passes it to the matching typed saver, which writes it under a key of
 * that type. Every call goes through the shared dataStore property, so it must be assigned first.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

object DataStoreUtils {


    // Preferences store delegate bound to a Context, running on the IO dispatcher
    val Context.settingsDataStore: DataStore<Preferences> by preferencesDataStore(
        name = "settings",
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    )


    /**
     * Using this before it is assigned throws UninitializedPropertyAccessException, and every
     * read, save and remove below depends on it.
     */
    lateinit var dataStore: DataStore<Preferences>

    fun saveData(data: Any, key: String){
        // The value's type picks the key type, so 3 is stored under an int key and 3L under a long
        // key. Reading it back needs the same type, and a Double such as 1.5 reaches the else
        // branch and throws.
        when(data) {
            is Float -> {
                saveSyncFloatData(key, data)
            }

            is String -> {
                saveSyncStringData(key, data)
            }

            is Int -> {
                saveSyncIntData(key, data)
            }

            is Boolean -> {
                saveSyncBooleanData(key, data)
            }
            is Long -> {
                saveSyncLongData(key, data)
            }
            else -> {
                throw IllegalArgumentException("This type can be saved into DataStore")
            }
        }
    }


    fun containsKey(key: String): Boolean{
        var value = false
        runBlocking {
            // Because the predicate returns true, first takes the first snapshot the flow emits,
            // and the lambda stores the result as a side effect.
            dataStore.data.first {
                value = it.contains(booleanPreferencesKey(key))
                true
            }
        }
        return value
    }

    fun readStringData(key: String, default: String): String{
        var value = ""
        runBlocking {
            dataStore.data.first {
                // If no string value is stored under this name, the caller's default is returned.
                value = it[stringPreferencesKey(key)] ?: default
                true
            }
        }
        return value
    }

    fun readFloatData(key: String, default: Float): Float = runBlocking {
        // first() reads the current snapshot once, and a missing key yields the default.
        dataStore.data.first()[floatPreferencesKey(key)] ?: default
    }

    fun readBoolean(key: String, default: Boolean = false): Boolean = runBlocking {
        dataStore.data.first()[booleanPreferencesKey(key)] ?: default
    }

    /** Same as [saveData]: the value's runtime type picks the key type. */
    fun putValue(data: Any, key: String) = saveData(data, key)

    /** Removes the key whatever type it was saved under. */
    fun removeData(key: String) = runBlocking {
        // One name can be stored under several typed keys, so all five are removed inside a single
        // edit transaction.
        dataStore.edit {
            it.remove(stringPreferencesKey(key))
            it.remove(booleanPreferencesKey(key))
            it.remove(intPreferencesKey(key))
            it.remove(floatPreferencesKey(key))
            it.remove(longPreferencesKey(key))
        }
    }

    fun saveSyncBooleanData(key: String, value: Boolean) {
        // The caller is blocked until the suspend write has finished.
        runBlocking { saveBooleanData(key, value) }
    }

    fun saveSyncFloatData(key: String, value: Float) {
        runBlocking { saveFloatData(key, value) }
    }

    fun saveSyncIntData(key: String, value: Int) {
        runBlocking { saveIntData(key, value) }
    }

    fun saveSyncLongData(key: String, value: Long) {
        runBlocking { saveLongData(key, value) }
    }

    fun saveSyncStringData(key: String, value: String) {
        runBlocking { saveStringData(key, value) }
    }

    fun removeSync(key: String) {
        runBlocking { remove(key) }
    }

    /**
     * Suspend utility functions
     */
    suspend fun saveBooleanData(key: String, value: Boolean) {
        // edit applies the change as one transaction and suspends until it has been written.
        dataStore.edit {
            it[booleanPreferencesKey(key)] = value
        }
    }

    suspend fun saveFloatData(key: String, value: Float) {
        dataStore.edit {
            it[floatPreferencesKey(key)] = value
        }
    }

    suspend fun saveIntData(key: String, value: Int) {
        dataStore.edit {
            it[intPreferencesKey(key)] = value
        }
    }

    suspend fun saveLongData(key: String, value: Long) {
        dataStore.edit {
            it[longPreferencesKey(key)] = value
        }
    }

    suspend fun saveStringData(key: String, value: String) {
        dataStore.edit {
            it[stringPreferencesKey(key)] = value
        }
    }

    suspend fun remove(key: String) {
        // Only the string-typed key with this name is cleared; removeData clears every type.
        dataStore.edit {
            it.remove(stringPreferencesKey(key))
        }
    }

}
