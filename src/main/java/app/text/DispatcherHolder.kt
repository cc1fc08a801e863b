/*
 * A single shared holder for the main-thread coroutine dispatcher.
 */
package app.text

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

internal object DispatcherHolder {
    val dispatcher: MainCoroutineDispatcher = Dispatchers.Main
}
