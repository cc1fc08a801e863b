/*
 * Lays out a full-width header holding caller-supplied dropdown content and, only while
 * trainingName is empty, a grey hint text. Both children are positioned against one shared
 * reference through HintConstraints and ContentConstraints.
 */
package app.train

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.theme.hint

@Composable
fun SchoolCourseHeader(
    trainingName: String,
    dropdownContent: @Composable () -> Unit
) {
    ConstraintLayout(
        modifier = Modifier.fillMaxWidth()
    ) {
        // anchorRef is handed to both constraint builders but is not assigned to any child in this
        // layout.
        val (anchorRef, contentRef, hintRef) = createRefs()

        // Placeholder shown only while nothing has been entered
        if (trainingName.isEmpty()) {
            Box(
                modifier = Modifier.constrainAs(hintRef, HintConstraints(anchorRef)),
                contentAlignment = Alignment.CenterStart
            ) {
                Text(
                    text = "学校名称/课程名称",
                    color = MaterialTheme.colorScheme.hint,
                    fontSize = 14.sp
                )
            }
        }

        // Unlike the hint, this box is composed on every call, whatever trainingName holds.
        Box(
            Modifier
                .wrapContentSize()
                .constrainAs(contentRef, ContentConstraints(anchorRef))
        ) {
            dropdownContent()
        }
    }
}
