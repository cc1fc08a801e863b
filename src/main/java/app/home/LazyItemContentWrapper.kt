package app.home

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope

/**
 * Calls the wrapped content with the item scope it receives.
 */
class LazyItemContentWrapper(
    private val content: @Composable LazyItemScope.() -> Unit
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        content(itemScope)
    }
}
