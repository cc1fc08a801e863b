/*
 * A bottom app bar holding the tab items. It is full width only while the current destination's
 * route is "main", and it collapses to zero height on other routes or when the destination is
 * null.
 */
package app.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.BottomAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDestination

@Composable
fun MainBottomBar(
    destination: NavDestination?,
    viewModel: MainViewModel
) {
    val eqResult = destination?.route == "main"
    val eq = eqResult
    val modifier = if (!eq) {
        Modifier.height(0.dp)
    } else {
        Modifier.fillMaxWidth()
    }
    // Despite its name this holds the whole color scheme; its background color fills the bar.
    val contentColor = MaterialTheme.colorScheme

    BottomAppBar(modifier, backgroundColor = contentColor.background) { BottomBarContent(viewModel) }
}
