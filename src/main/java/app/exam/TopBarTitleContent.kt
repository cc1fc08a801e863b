/*
 * Shows the curriculum name as the top-bar title in titleMedium with the onPrimary color. Missing
 * curriculum info or a missing name gives empty text.
 */
package app.exam

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.exam.viewmodel.WeekViewState

@Composable
fun TopBarTitleContent(state: WeekViewState) {
    val name = state.curriculumInfo?.name.orEmpty()
    val contentColor = MaterialTheme.colorScheme.onPrimary
    Text(text = name, style = MaterialTheme.typography.titleMedium, color = contentColor)
}
