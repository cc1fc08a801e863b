/*
 * Keeps the auth info and the user profile as JSON in DataStoreUtils, with the parsed profile
 * cached in memory. Per-user settings use keys built from the profile id that loadUserProfile
 * supplies. saveUserProfile keeps the cache in step with storage, and logout clears both records
 * before calling the listeners.
 */
package app.session

import app.datastore.DataStoreUtils
import com.blankj.utilcode.util.GsonUtils
import com.velbetia.keeper.api.bean.auth.AuthInfo
import com.velbetia.keeper.api.bean.user.ProfileInfo
import java.util.concurrent.CopyOnWriteArrayList

object UserSession {

    var currentProfile: ProfileInfo? = null
    /**
     * Being copy-on-write, logout walks a snapshot, so listeners may change while it runs.
     */
    val listeners = CopyOnWriteArrayList<Any>()

    fun loadAuthInfo(): AuthInfo? {
        val local: String = DataStoreUtils.readStringData("auth_info", "")
        return if (local.isNotEmpty()) {
            GsonUtils.fromJson(local, AuthInfo::class.java)
        } else {
            null
        }
    }

    fun saveFontScale(value: Float) {
        // With no stored profile, the null id prints as null, so the key becomes font_scale_null.
        val key = "font_scale_${loadUserProfile()?.id}"
        DataStoreUtils.saveData(value, key)
    }

    fun loadFontScale(): Float {
        return try {
            val key = "font_scale_${loadUserProfile()?.id}"
            DataStoreUtils.readFloatData(key, 1.0f)
        } catch (e: UninitializedPropertyAccessException) {
            1.0f
        }
    }

    fun loadUserProfile(): ProfileInfo? {
        // Storage is parsed only while the cache is empty. When nothing is stored, the cache stays
        // null and the next call reads storage again.
        if (currentProfile == null) {
            val local: String = DataStoreUtils.readStringData("user_info", "")
            currentProfile = if (local.isNotEmpty()) {
                GsonUtils.fromJson(local, ProfileInfo::class.java)
            } else {
                null
            }
        }
        return currentProfile
    }

    fun hasRemoveAutoFlag(): Boolean {
        // The switch stores true or false under this key; an absent key reads as off.
        return DataStoreUtils.readBoolean("remove_auto_${loadUserProfile()?.id}")
    }

    fun logout() {
        saveAuthInfo(null)
        saveUserProfile(null)
        // Only listeners that are no-argument functions get called
        listeners.forEach { (it as? () -> Unit)?.invoke() }
    }

    fun saveAuthInfo(authInfo: AuthInfo?) {
        if (authInfo == null) {
            DataStoreUtils.removeData("auth_info")
        } else {
            val json = GsonUtils.toJson(authInfo)
            DataStoreUtils.saveData(json, "auth_info")
        }
    }

    fun saveUserProfile(userProfile: ProfileInfo?) {
        if (userProfile == null) {
            DataStoreUtils.removeData("user_info")
        } else {
            val json = GsonUtils.toJson(userProfile)
            DataStoreUtils.saveData(json, "user_info")
        }
        // The cache is updated after storage, so the next load returns this value without parsing.
        currentProfile = userProfile
    }
}
