/*
 * Builds a modifier factory that makes an element clickable. The click opens the exam VIP page
 * through VipExamThrottleAction with an interval of 400.
 */
package app.exam

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

internal fun ClickableThrottleModifier(
    viewModel: NavHostController
): @Composable Modifier.() -> Modifier = {
    val lastShownAt = remember { mutableLongStateOf(0L) }
    clickable(
        enabled = true,
        onClickLabel = null,
        role = null,
        onClick = VipExamThrottleAction(400, lastShownAt, viewModel),
    )
}
