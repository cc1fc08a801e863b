package app.pointorder

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Shows the title part of a tab
@Composable
fun TitleText(tab: Triple<String, List<Int>, List<Int>>) {
    // Only the first element of the triple is used.
    Text(
        text = tab.first
    )
}
