/*
 * Composable content that centres a back-arrow icon button across the full available width.
 * Tapping it runs NavigateClickLambda with the held navigation controller.
 */
package app.job.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

internal class ColumnContentLambda(
    val navController: NavController,
) {
  @Composable
  operator fun invoke() {
    Box(
      modifier = Modifier.fillMaxWidth(),
      contentAlignment = Alignment.Center,
    ) {
      // A new click handler is built on each recomposition, each time wrapping the same
      // controller.
      IconButton(onClick = NavigateClickLambda(navController)) {
        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
      }
    }
  }
}
