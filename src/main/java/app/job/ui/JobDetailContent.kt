/*
 * Places content into a ConstraintLayout scope owned by the caller. It first resets the scope's
 * references. It then places a placeholder hint when the view model has no company name, and
 * finally places the caller's content in a full-width box. Both boxes are constrained to start at
 * the end of anchorRef, which this code creates but never positions itself.
 */
package app.job.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.theme.hintTextColor
import app.job.viewmodel.JobSearchViewModel

class JobDetailContent(
    private val visibleState: MutableState<Unit>,
    private val constraintLayoutState: ConstraintLayoutScope,
    private val onAction: () -> Unit,
    private val jobDetailState: JobSearchViewModel,
    private val content : @Composable () -> Unit,
    private val static: Int
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        visibleState.value = Unit
        // Clearing earlier references before createRefs lets each recomposition create a fresh set
        // of references in the same scope, rather than adding to the ones from the last pass.
        constraintLayoutState.reset()
        val (anchorRef, contentRef, hintRef) = constraintLayoutState.createRefs()

        val companyName = jobDetailState.getUiState().companyName
        // 仅当 companyName 为空时显示占位提示
        if (companyName.isNullOrEmpty()) {
            with(constraintLayoutState) {
                // The hint and the content box share the same start constraint, so the hint sits
                // where the content sits and is drawn beneath it because it is emitted first.
                Box(
                    modifier = Modifier.constrainAs(hintRef) { start.linkTo(anchorRef.end) },
                    contentAlignment = Alignment.CenterStart
                ) {
                    Text(
                        "职位/公司/内容",
                        color = MaterialTheme.colors.hintTextColor,
                        fontSize = 14.sp
                    )
                }
            }
        }
        with(constraintLayoutState) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(contentRef) { start.linkTo(anchorRef.end) }
            ) {
                content()
            }
        }
    }
}
