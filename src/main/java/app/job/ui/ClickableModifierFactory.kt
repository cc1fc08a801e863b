/*
 * Adds a click handler built by ThrottledClickAction, given a 400 ms window and a remembered
 * last-click time.
 */
package app.job.ui

import androidx.compose.foundation.clickable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

internal fun Modifier.throttledClickable(
	onClick: () -> Unit
): Modifier = composed {
	// 节流时间
	val durationMillis = 400
	// remember keeps the last-click time across recompositions; it starts at 0.
	val lastClick = remember { mutableStateOf(0L) }
	clickable(
		enabled = true,
		onClick = ThrottledClickAction(
			durationMillis = durationMillis,
			lastClick = lastClick,
			onClick = onClick,
		)
	)
}
