package app.exam

import androidx.compose.runtime.Composable
import app.exam.viewmodel.SecondViewModel
import com.velbetia.keeper.api.bean.tkn.CurriculumKind
import kotlinx.coroutines.CoroutineScope

/**
 * One curriculum row; it shows as selected when its index matches the view state's selected index.
 */
@Composable
fun CurriculumItemContent(
    items: List<CurriculumKind>,
    index: Int,
    viewModel: SecondViewModel,
    scope: CoroutineScope,
    pagerState: d0.i0_2,
) {
    // The index must be within items, as the lazy list gives it from items.size.
    val item = items[index]
    ExamCurriculumItem(
        isSelected = viewModel.viewState.selectedIndex == index,
        label = item.name,
        onClick = SelectCurriculumAction(scope, viewModel, index, pagerState),
    )
}
