/*
 * Lays out a label and value on one row inside a parent ConstraintLayout. Both are aligned to the
 * parent's top. The label starts at the parent's start and ends where the value begins, and the
 * value is pinned to the parent's end.
 */
package app.train

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.theme.secondaryTextColor

@Composable
fun ConstraintLayoutScope.PairTextContent(
    labelPair: Pair<*, *> ) {
    val (refLabel, refValue) = createRefs()
    // Both members of the pair must be Strings. Any other type throws ClassCastException at the
    // cast.
    Text(
        text = labelPair.first as String,
        modifier = Modifier
            .constrainAs(refLabel) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(refValue.start)
            },
        style = secondaryTextStyle()
    )
    Text(
        text = labelPair.second as String,
        modifier = Modifier
            .constrainAs(refValue) {
                top.linkTo(parent.top)
                end.linkTo(parent.end)
            },
        style = secondaryTextStyle().copy(color = MaterialTheme.colorScheme.secondaryTextColor)
    )
}
