package app.train

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Top-level values, so every button reuses the same lambda instance.
 */
internal val applyButtonContent: @Composable RowScope.() -> Unit =
    {
        ApplyButtonText()
    }

internal val confirmPayButtonContent: @Composable RowScope.() -> Unit =
    {
        ConfirmPayButtonText()
    }
