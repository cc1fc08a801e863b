/*
 * Wraps a composable lazy-item lambda so it can be stored as an object and later invoked with an
 * item scope.
 */
package app.home

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope

class HomeItemContent(private val content: @Composable (LazyItemScope) -> Unit) {
    @Composable
    fun invoke(lazyItemScope: LazyItemScope) {
        content(lazyItemScope)
      }
}
