/*
 * Holds a composable lambda for one home section and calls it with whatever lazy item scope it
 * receives.
 */
package app.home

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope

class HomeSectionContent(private val content: @Composable (LazyItemScope) -> Unit) {
    @Composable
    fun invoke(scope: LazyItemScope) {
        content(scope)
     }
}
