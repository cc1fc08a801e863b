/*
 * Holds the 16sp "exchange now" label used as a row's button content, and a composable that draws
 * nothing.
 */
package app.pointorder

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

// Composable lambdas of the immediate exchange button
object ImmediateExchangeHolder {
    val composable: @Composable RowScope.() -> Unit = {
        Text("立即兑换", fontSize = 16.sp)
    }
    val emptyComposable: @Composable () -> Unit = {}
}
