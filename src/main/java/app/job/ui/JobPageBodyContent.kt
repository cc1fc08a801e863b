/*
 * Fills the screen with a centered back button whose tap runs CloseScreenAction for the given
 * navController.
 */
package app.job.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import x4.m0_2

@Composable
fun JobPageBodyContent(navController: m0_2) {
	Box(
		modifier = Modifier.fillMaxSize(),
		contentAlignment = Alignment.Center,
	) {
		IconButton(onClick = CloseScreenAction(navController)) { backIcon() }

	}
}
