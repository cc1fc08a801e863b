/*
 * Holds a composable LazyItemScope block and runs it with the given scope as its receiver.
 */
package app.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class ItemContentWrapper(private val content: @Composable LazyItemScope.() -> Unit) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        scope.content()
    }
}
