/*
 * Top-bar row content with a small outlined text button whose click is handled by
 * ExamVipCheckAction. The action receives the caller-owned expandedState and favoriteState flags
 * unchanged, along with a timestamp state kept here.
 */
package app.exam.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.buttonShape

class TopBarStateContent(
    val expandedState: MutableState<Boolean>,
    val favoriteState: MutableState<Boolean>
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(row: RowScope) {
        // Remembered and starting at 0, so the value survives recomposition and is shared across
        // clicks; it is lost when this content leaves the composition.
        val lastCheckTime = remember { mutableLongStateOf(0L) }
        // Each recomposition builds a new ExamVipCheckAction instance, but it wraps the same three
        // state objects.
        TextButton(
            onClick = ExamVipCheckAction(lastCheckTime, expandedState, favoriteState),
            modifier = Modifier.padding(end = 10.dp).wrapContentWidth().height(22.dp),
            shape = MaterialTheme.shapes.buttonShape,
            border = BorderStroke(1.dp, MaterialTheme.colorScheme.background),
            contentPadding = PaddingValues(7.dp, 0.dp, 7.dp, 0.dp)
        ) {
            Text(text = "重置练习", color = MaterialTheme.colorScheme.background, fontSize = 12.sp)
        }
    }
}
