/*
 * Renders one row of a lazy position list: a shadowed card with the position's details and a
 * header strip drawn over its top. The row takes its position from the list at the index the lazy
 * list passes in. A throttled click on the row runs OpenPositionAction with the x4.i_2 view model
 * and that position.
 */
package app.job.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velbetia.keeper.R
import com.velbetia.keeper.api.bean.job.PositionInfo
import app.screen.coloredShadow
import app.screen.throttledClickable
import app.theme.SalaryColor
import app.theme.titleColor

/**
 * The list passed in must be the same one whose size was given as the item count, because each
 * index reads it directly.
 */
internal class PositionItem(
    private val positions: List<PositionInfo>,
    private val viewModel: x4.i_2
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        p1: LazyItemScope,
        p2: Int
    ) {
        // An index outside the list's range throws IndexOutOfBoundsException.
        val positionInfo = positions[p2]
        Box(
            modifier = Modifier.wrapContentHeight().fillMaxWidth()
                .throttledClickable(OpenPositionAction(viewModel, positionInfo))
        ) {
            // The card is the first child of the Box, so the header Row below is drawn on top of
            // it.
            coloredShadow(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                shadowRadius = 6f,
                cornerRadius = 10f,
                content = { PositionDetailContent(false, null, positionInfo) }
            )
            // One value sets both the row's end padding and the spacer that takes the badge's
            // place.
            val horizontalSpace = 11.dp
            // Header row drawn over the card: recommend badge, job type and salary
            Row(
                modifier = Modifier.padding(start = 8.dp, end = horizontalSpace).fillMaxWidth()
                    .background(Color.i).height(58.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The badge is 44 by 29 dp, shifted 16 dp left and 4 dp down. An offset moves only
                // the drawing, not the layout, so the badge still takes 44 dp of row width.
                if (positionInfo.isRecommend) {
                    Image(
                        painter = painterResource(R.mipmap.ic_tuijian_label),
                        contentDescription = "",
                        modifier = Modifier.size(44.dp, 29.dp).offset(x = (-16).dp, y = 4.dp)
                    )
                } else {
                    // Without a badge, the 11 dp spacer puts the job type at 8 + 11 − 16 + 7 = 10
                    // dp from the row's left edge.
                    Spacer(modifier = Modifier.size(horizontalSpace, 0.dp))
                }
                // A weight of 1 lets the job type fill the width the salary texts leave free. A
                // null job type shows as empty text.
                Text(
                    text = positionInfo.jobType ?: "",
                    modifier = Modifier.weight(1f).offset(x = (-16).dp).padding(start = 7.dp),
                    style = MaterialTheme.typography.h.copy(
                        color = MaterialTheme.colorScheme.titleColor,
                        fontWeight = FontWeight.h
                    )
                )
                // salary2 is shown as it is, with no fallback for null.
                Text(
                    text = positionInfo.salary2,
                    style = MaterialTheme.typography.h.copy(
                        color = SalaryColor,
                        fontWeight = FontWeight.f
                    )
                )
                // The currency uses 12 sp, smaller than the salary beside it, and a null currency
                // shows as empty text.
                Text(
                    text = positionInfo.salaryCurrency ?: "",
                    modifier = Modifier.offset(y = 0.dp),
                    style = MaterialTheme.typography.h.copy(
                        color = SalaryColor,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.f
                    )
                )
            }
        }

    }

}
