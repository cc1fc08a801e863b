package app.widget

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.screen.Screen

/**
 * A named page (see [Screen]): its top bar, then its content below it.
 */
@Composable
fun PageScaffold(
    screenName: String,
    topBar: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    // The top bar takes its own height in the column, so content starts below it, not under it.
    Screen(screenName) {
        Column(Modifier.fillMaxSize()) {
            topBar()
            content()
        }
    }
}
