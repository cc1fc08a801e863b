package app.hospital

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Fixed items of the physical exam list.
 */
object PhysicalListComposables {
    // First item of the list: an empty spacer, so the list's item spacing also sits above the
    // first card.
    val header: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier)
    }
}
