/*
 * Draws one curriculum kind as an ActionButton labelled with its name. The button is enabled only
 * for the row whose index equals selectedIndex1. Tapping it runs SelectCurriculumAction, which
 * stores the selection and scrolls the pager to that index.
 */
package app.exam

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import app.exam.viewmodel.SecondViewModel
import com.velbetia.keeper.api.bean.tkn.CurriculumKind
import kotlinx.coroutines.CoroutineScope

@Composable
fun CurriculumItemContent(
    items: List<CurriculumKind>,
    index: Int,
    viewModel: SecondViewModel,
    scope: CoroutineScope,
    pagerState: PagerState,
) {
    val item = items[index]
    ActionButton(
        enabled = viewModel.state.value.selectedIndex1 == index,
        label = item.name,
        onClick = SelectCurriculumAction(scope, viewModel, index, pagerState),
    )
}
