/*
 * Maps e0_2 keys to URLSpan. Entries disappear once their key is unreachable.
 */
package app.text

import android.text.style.URLSpan
import f2.e0_2
import java.util.WeakHashMap

class UrlSpanCache {
    val spans =
        WeakHashMap<e0_2, URLSpan>()
}
