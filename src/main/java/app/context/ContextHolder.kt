/*
 * Holds a process-wide weak reference to a Context, empty until assigned.
 */
package app.context

import android.content.Context
import java.lang.ref.WeakReference

object ContextHolder {
    var context: WeakReference<Context> = WeakReference(null)
}
