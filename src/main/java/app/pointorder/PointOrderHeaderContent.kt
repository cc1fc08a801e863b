/*
 * Renders a header item for a lazy list, with a bold title at the start and a bordered chip at the
 * end that shows the selected option's label and a small arrow icon. A throttled tap on the chip
 * runs UpdateDetailStateLambda. An OptionDropdownMenu built from the view model's options and
 * optionExpend flag sits in the same box as the chip. A selection goes to a PageSelectedHandler
 * that holds the list state, view model and coroutine scope, and a dismissal goes to
 * OptionMenuDismissLambda. A PwdDivider follows the header.
 */
package app.pointorder

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.integral.IntegralRecordViewModel
import app.screen.throttledClickable
import app.settings.PwdDivider
import com.velbetia.keeper.R
import kotlinx.coroutines.CoroutineScope
import app.theme.AppColors

/**
 * Holds no state of its own; the list state and coroutine scope are used only to build the menu's
 * selection handler.
 */
class PointOrderHeaderContent(
    private val listState: LazyListState,
    private val viewModel: IntegralRecordViewModel,
    private val navigator: CoroutineScope
): @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        Column(
            Modifier
                .background(MaterialTheme.colorScheme.background)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                Modifier
                    .padding(start = 0.dp, top = 20.dp, end = 0.dp, bottom = 12.dp)
                    .height(24.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("操作项目", color = AppColors.primaryText(MaterialTheme.colorScheme), fontSize = 15.sp, fontWeight = FontWeight.Bold,)
                // Takes all spare width, which pushes the option chip to the end of the row.
                Spacer(Modifier.weight(1f))
                Box(
                    contentAlignment = Alignment.TopStart
                ) {
                    // Width stays between 70dp and 90dp. The border is drawn outside the 5dp
                    // horizontal padding, and because the clickable comes after the padding, its
                    // touch area is the inset region.
                    Row(
                        Modifier
                            .height(24.dp)
                            .widthIn(min = 70.dp, max = 90.dp)
                            .wrapContentWidth()
                            .border(1.dp, AppColors.borderColor(MaterialTheme.colorScheme), RoundedCornerShape(4.dp))
                            .padding(horizontal = 5.dp)
                            .throttledClickable(
                                click = remember(viewModel) { UpdateDetailStateLambda(viewModel) },
                            ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Reads the label of the selected option on each recomposition;
                        // optionIndex must be a valid index into options, or this throws.
                        val title = viewModel.state.options[viewModel.state.optionIndex].first
                        // A non-filling weight lets a long label shrink within the 90dp cap so the
                        // 13dp icon keeps its space, and it does not stretch a short label.
                        Text(
                            title, Modifier.weight(1f, fill = false),
                            color = AppColors.secondaryText(MaterialTheme.colorScheme),
                            fontSize = 11.sp,
                        )
                        Image(
                            painterResource(R.mipmap.ic_integral_option_angle),
                            "", Modifier.size(13.dp),
                        )
                    }
                    // The selection handler is rebuilt on every recomposition, while the dismiss
                    // lambda is remembered per view model.
                    OptionDropdownMenu(
                        viewModel.state.options,
                        viewModel.state.optionExpend,
                        PageSelectedHandler(listState, viewModel, navigator),
                        remember(viewModel) { OptionMenuDismissLambda(viewModel) }
                    )
                }
            }
        }
        PwdDivider()
    }
}
