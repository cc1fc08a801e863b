package app.exam.ui

import androidx.compose.foundation.clickable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** Click modifier that ignores clicks within 400 ms of the last handled one. */
fun Modifier.ThrottledClickModifier(action: () -> Unit): Modifier = composed {
    // Starts at 0 so the first click always passes the 400 ms check.
    val ts = remember { mutableLongStateOf(0L) }
    clickable {
        val now = System.currentTimeMillis()
        // Timestamp updates only on handled clicks, so a click at 300 ms is dropped and not
        // counted.
        if (now - 400L >= ts.longValue) { action(); ts.longValue = now }
    }
}
