/*
 * Keys URIs by their string form, adding night-mode bits for android.resource URIs.
 */
package cachekey

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri

import z5.m_2

/** [CacheKeyer] implementation for [Uri]s. */
internal class UriCacheKey : CacheKeyer {

    override fun key(data: Uri, options: m_2): String {
        val value = data.toString()
        // Resource URIs can resolve differently in light and dark mode, so the masked uiMode is
        // appended, for example "-16" with night off or "-32" with night on.
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            value + '-' + (options.a.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        } else {
            value
        }
    }
}
