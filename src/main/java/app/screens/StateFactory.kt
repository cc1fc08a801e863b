package app.screens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Factory that always yields a zero Dp.
 */
object StateFactory : () -> Dp {
    override fun invoke(): Dp = 0.dp
}
